/*
 * A single-input recipe that is matched against slot 0 of a SimpleContainer and produces a copy of
 * a fixed output stack. Nothing here checks for a beacon; matches looks at the stack only. The
 * nested Serializer reads the ingredient and result from data-pack JSON, reusing the continuum
 * matrix result reader. It writes and reads the same two fields in the same order to sync the
 * recipe to clients.
 */
package net.bratetra.chrono.common.recipes;

import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * An item entity near an active beacon whose stack the ingredient accepts turns into the output.
 */
public class BeaconEnlightenmentRecipe implements Recipe<SimpleContainer> {
    private final ResourceLocation id;
    private final Ingredient ingredient;
    private final ItemStack output;

    public BeaconEnlightenmentRecipe(ResourceLocation id, Ingredient ingredient, ItemStack output) {
        this.id = id;
        this.ingredient = ingredient;
        this.output = output;
    }

    @Override
    public boolean matches(SimpleContainer container, Level level) {
        // Only slot 0 is tested; other slots are ignored. The stack's count plays no part in the
        // match.
        return ingredient.test(container.getItem(0));
    }

    @Override
    public ItemStack assemble(SimpleContainer container, RegistryAccess access) {
        // Returns a copy, so a caller changing the crafted stack cannot alter the shared output.
        return output.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        // This is not a grid recipe, so it fits any dimensions.
        return true;
    }

    @Override
    public ItemStack getResultItem(RegistryAccess access) {
        // Returns the shared instance itself, unlike assemble, so callers must not modify it.
        return output;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // A fresh one-element list is built on every call.
        NonNullList<Ingredient> ingredients = NonNullList.create();
        ingredients.add(ingredient);
        return ingredients;
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.BEACON_ENLIGHTENMENT_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.BEACON_ENLIGHTENMENT_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<BeaconEnlightenmentRecipe> {
        @Override
        public BeaconEnlightenmentRecipe fromJson(ResourceLocation id, JsonObject json) {
            // Reads the "ingredient" and "result" keys. The result count defaults to 1, and an
            // unknown result item throws IllegalArgumentException.
            return new BeaconEnlightenmentRecipe(id, Ingredient.fromJson(json.get("ingredient")),
                    ContinuumMatrixRecipe.Serializer.itemFromJson(json.getAsJsonObject("result")));
        }

        @Override
        public BeaconEnlightenmentRecipe fromNetwork(ResourceLocation id, FriendlyByteBuf buf) {
            // Reads in the order toNetwork writes: the ingredient, then the output stack.
            return new BeaconEnlightenmentRecipe(id, Ingredient.fromNetwork(buf), buf.readItem());
        }

        @Override
        public void toNetwork(FriendlyByteBuf buf, BeaconEnlightenmentRecipe recipe) {
            // The order here must match fromNetwork, or clients misread the buffer.
            recipe.ingredient.toNetwork(buf);
            buf.writeItem(recipe.output);
        }
    }
}
