// Stand-in for JEI's IFocusGroup (the runtime always passes an empty one).
package mezz.jei.api.recipe;

public interface IFocusGroup {}
