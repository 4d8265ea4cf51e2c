// Stand-in for JEI's IRecipeCatalystRegistration.
package mezz.jei.api.registration;

public interface IRecipeCatalystRegistration { void addRecipeCatalyst(net.minecraft.world.item.ItemStack ingredient, mezz.jei.api.recipe.RecipeType<?>... recipeTypes); }
