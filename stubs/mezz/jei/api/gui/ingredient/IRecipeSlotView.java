// Stand-in for JEI's IRecipeSlotView.
package mezz.jei.api.gui.ingredient;

public interface IRecipeSlotView { mezz.jei.api.recipe.RecipeIngredientRole getRole(); }
