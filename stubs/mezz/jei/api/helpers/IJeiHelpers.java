// Stand-in for JEI's IJeiHelpers.
package mezz.jei.api.helpers;

public interface IJeiHelpers { IGuiHelper getGuiHelper(); }
