package net.bratetra.chrono.common.recipes.builders;

import java.util.function.Consumer;

import com.google.gson.JsonObject;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Writes a chrono:beacon_enlightenment recipe: an item entity matching the ingredient near an
 * active beacon turns into the result. No advancement is written for it.
 */
public class BeaconEnlightenmentRecipeBuilder implements RecipeBuilder {
    private final Ingredient ingredient;
    private final Item result;
    private final int count;

    public BeaconEnlightenmentRecipeBuilder(Ingredient ingredient, ItemLike result, int count) {
        this.ingredient = ingredient;
        this.result = result.asItem();
        this.count = count;
    }

    @Override
    public void save(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        // The type is written as a plain id, so no serializer is needed at data-generation time.
        JsonObject json = new JsonObject();
        json.addProperty("type", "chrono:beacon_enlightenment");
        json.add("ingredient", ingredient.toJson());
        json.add("result", ContinuumMatrixRecipeBuilder.resultJson(result, count));
        writer.accept(new ContinuumMatrixRecipeBuilder.Result(id, json));
    }
}
