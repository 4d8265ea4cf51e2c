/*
 * Collects the parts of a matrix recipe through chained setters. save then builds the JSON object
 * that ContinuumMatrixRecipe.Serializer.fromJson reads and hands it to the writer wrapped in a
 * Result. Only synergism, entropy and momentum ranges can be set here, so perplexity is always
 * read back as unbounded. The nested Result and resultJson are shared with the beacon
 * enlightenment builder.
 */
package net.bratetra.chrono.common.recipes.builders;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Writes a chrono:continuum_matrix recipe. A coefficient range is written only when set here;
 * a missing one is read back as unbounded. The catalyst defaults to the empty ingredient, which
 * matches an empty hand. No advancement is written for it.
 */
public class ContinuumMatrixRecipeBuilder implements RecipeBuilder {
    /**
     * Both the item and the count of this stack are written as the result.
     */
    private final ItemStack result;
    private final List<Ingredient> ingredients = new ArrayList<>();
    // stat name to {min, max}
    private final Map<String, long[]> ranges = new LinkedHashMap<>();
    /**
     * The empty ingredient unless setCatalyst is called.
     */
    private Ingredient catalyst = Ingredient.EMPTY;
    private boolean consumeCatalyst;
    private boolean requiresBeaconRay;
    /**
     * Defaults to 0 and is always written, so a recipe built without a cost needs no flux.
     */
    private long timeFluxCost;

    public ContinuumMatrixRecipeBuilder(ItemStack result) {
        this.result = result;
    }

    public ContinuumMatrixRecipeBuilder addIngredient(Ingredient ingredient) {
        ingredients.add(ingredient);
        return this;
    }

    public ContinuumMatrixRecipeBuilder requiresBeaconRay(boolean requiresBeaconRay) {
        this.requiresBeaconRay = requiresBeaconRay;
        return this;
    }

    /**
     * Both bounds are always written. Pass Long.MIN_VALUE or Long.MAX_VALUE to leave one side
     * open.
     */
    public ContinuumMatrixRecipeBuilder synergism(long min, long max) {
        return range("synergism", min, max);
    }

    public ContinuumMatrixRecipeBuilder entropy(long min, long max) {
        return range("entropy", min, max);
    }

    public ContinuumMatrixRecipeBuilder momentum(long min, long max) {
        return range("momentum", min, max);
    }

    private ContinuumMatrixRecipeBuilder range(String stat, long min, long max) {
        // A later call for the same stat replaces the earlier range.
        ranges.put(stat, new long[]{min, max});
        return this;
    }

    public ContinuumMatrixRecipeBuilder consumeCatalyst(boolean consumeCatalyst) {
        this.consumeCatalyst = consumeCatalyst;
        return this;
    }

    public ContinuumMatrixRecipeBuilder setCatalyst(Ingredient catalyst) {
        this.catalyst = catalyst;
        return this;
    }

    public ContinuumMatrixRecipeBuilder timeFluxCost(long timeFluxCost) {
        this.timeFluxCost = timeFluxCost;
        return this;
    }

    @Override
    public void save(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        JsonObject json = new JsonObject();
        json.addProperty("type", "chrono:continuum_matrix");
        JsonArray ingredientsJson = new JsonArray();
        ingredients.forEach(ingredient -> ingredientsJson.add(ingredient.toJson()));
        json.add("ingredients", ingredientsJson);
        // The catalyst and both flags are always written, even at their defaults.
        json.add("catalyst", catalyst.toJson());
        json.addProperty("consume_catalyst", consumeCatalyst);
        json.addProperty("requires_beacon", requiresBeaconRay);
        // Ranges are written in the order their stats were first set, and stats never set are
        // omitted.
        ranges.forEach((stat, range) -> {
            JsonObject rangeJson = new JsonObject();
            rangeJson.addProperty("min", range[0]);
            rangeJson.addProperty("max", range[1]);
            json.add(stat, rangeJson);
        });
        json.addProperty("time_flux_cost", timeFluxCost);
        json.add("result", resultJson(result.getItem(), result.getCount()));
        writer.accept(new Result(id, json));
    }

    /**
     * The {"item", "count"} object both recipe types read back.
     */
    static JsonObject resultJson(Item item, int count) {
        JsonObject json = new JsonObject();
        // The item must be registered, since its registry key is written as the id.
        json.addProperty("item", ForgeRegistries.ITEMS.getKey(item).toString());
        // The count is always written, even when it is 1.
        json.addProperty("count", count);
        return json;
    }

    /**
     * A recipe already written out as JSON. Shared by both builders; neither has an advancement.
     */
    record Result(ResourceLocation id, JsonObject json) implements FinishedRecipe {
        @Override
        public JsonObject serializeRecipe() {
            return json;
        }

        @Override
        public ResourceLocation getId() {
            return id;
        }

        @Override
        public JsonObject serializeAdvancement() {
            // Null from both advancement methods means no advancement file is written for the
            // recipe.
            return null;
        }

        @Override
        public ResourceLocation getAdvancementId() {
            return null;
        }
    }
}
