/*
 * Describes one matrix craft and decides whether a MatrixRecipeContainer satisfies it. matches
 * checks, in order, the four coefficient ranges, the beacon, the stored flux, the held catalyst
 * and finally the pedestal items, returning false at the first failure. The bounds are one flat
 * array of min/max pairs in STATS order, and the JSON reader, the getters and the network code all
 * share that layout. The nested Serializer builds recipes from data-pack JSON and syncs them to
 * clients in a fixed field order.
 */
package net.bratetra.chrono.common.recipes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A matrix craft: pedestal ingredients, a catalyst held in hand, coefficient ranges, an optional
 * beacon and a time flux cost. An unset bound is Long.MIN_VALUE or Long.MAX_VALUE.
 */
public class ContinuumMatrixRecipe implements Recipe<MatrixRecipeContainer> {
    /**
     * The order of the min/max pairs in the bounds array, and the JSON keys they are read from.
     */
    static final String[] STATS = {"synergism", "entropy", "momentum", "perplexity"};

    private final ResourceLocation id;
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    private final Ingredient catalyst;
    private final boolean consumeCatalyst;
    private final boolean requiresBeacon;
    /**
     * Always eight longs. STATS[i] has its minimum at index 2i and its maximum at 2i+1, and both
     * bounds are inclusive.
     */
    private final long[] bounds;
    /**
     * Only compared against the stored flux in matches; nothing here deducts it.
     */
    private final long timeFluxCost;

    public ContinuumMatrixRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, ItemStack result, Ingredient catalyst,
                                 boolean consumeCatalyst, boolean requiresBeacon, long[] bounds, long timeFluxCost) {
        this.id = id;
        this.ingredients = ingredients;
        this.result = result;
        this.catalyst = catalyst;
        this.consumeCatalyst = consumeCatalyst;
        this.requiresBeacon = requiresBeacon;
        this.bounds = bounds;
        this.timeFluxCost = timeFluxCost;
    }

    @Override
    public boolean matches(MatrixRecipeContainer container, Level level) {
        // The values must be listed in STATS order so that index i meets the bounds for STATS[i].
        long[] values = {container.getSynergism(), container.getEntropy(), container.getMomentum(), container.getPerplexity()};
        for (int i = 0; i < values.length; i++) {
            // Inclusive on both ends. Synergism 10 with bounds [10, Long.MAX_VALUE] passes and 9
            // fails, while unset bounds accept every long.
            if (values[i] < bounds[2 * i] || values[i] > bounds[2 * i + 1]) return false;
        }
        if (requiresBeacon && !container.isBeaconActive()) return false;
        // The flux must be at least the cost. A cost of 0 is met by any flux that is not negative.
        if (container.getTimeFlux() < timeFluxCost) return false;
        // With the default empty catalyst, the test accepts only an empty hand.
        if (!catalyst.test(container.getHeldItem())) return false;

        // One pedestal item per ingredient, none left over. Each ingredient takes the first unused
        // pedestal item it accepts, in pedestal order, as the craft consumes them.
        boolean[] used = new boolean[container.getContainerSize()];
        // Non-empty pedestals are counted first, so a surplus or shortfall of items fails before
        // any ingredient is tested.
        int items = 0;
        for (int i = 0; i < used.length; i++) {
            if (!container.getItem(i).isEmpty()) items++;
        }
        if (items != ingredients.size()) return false;
        // Example: ingredients [diamond, gold] with pedestals [gold, empty, diamond]. Diamond
        // skips slots 0 and 1 and takes slot 2, then gold takes slot 0, and the match succeeds.
        for (Ingredient ingredient : ingredients) {
            int i = 0;
            while (i < used.length && (used[i] || container.getItem(i).isEmpty() || !ingredient.test(container.getItem(i)))) i++;
            // The scan reached the end without finding an unused item this ingredient accepts.
            if (i == used.length) return false;
            used[i] = true;
        }
        return true;
    }

    @Override
    public ItemStack assemble(MatrixRecipeContainer container, RegistryAccess access) {
        // A copy, so a crafted stack never shares state with the recipe's result.
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(RegistryAccess access) {
        return result;
    }

    @Override
    public NonNullList<Ingredient> getIngredients() {
        // Returns the internal list, whose order also decides the first-fit assignment in matches.
        return ingredients;
    }

    public Ingredient getCatalyst() {
        return catalyst;
    }

    /**
     * matches only tests the catalyst. Whether it is used up is left to the code that reads this
     * flag.
     */
    public boolean shouldConsumeCatalyst() {
        return consumeCatalyst;
    }

    public boolean requiresBeaconRay() {
        return requiresBeacon;
    }

    public long getTimeFluxCost() {
        return timeFluxCost;
    }

    /**
     * These getters index into the bounds layout. An unset minimum reads as Long.MIN_VALUE and an
     * unset maximum as Long.MAX_VALUE.
     */
    public long getMinSynergism() {
        return bounds[0];
    }

    public long getMaxSynergism() {
        return bounds[1];
    }

    public long getMinEntropy() {
        return bounds[2];
    }

    public long getMaxEntropy() {
        return bounds[3];
    }

    public long getMinMomentum() {
        return bounds[4];
    }

    public long getMaxMomentum() {
        return bounds[5];
    }

    public long getMinPerplexity() {
        return bounds[6];
    }

    public long getMaxPerplexity() {
        return bounds[7];
    }

    @Override
    public ResourceLocation getId() {
        return id;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.CONTINUUM_MATRIX_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> getType() {
        return ModRecipes.CONTINUUM_MATRIX_TYPE.get();
    }

    public static class Serializer implements RecipeSerializer<ContinuumMatrixRecipe> {
        /**
         * Shared with the beacon enlightenment serializer. The "item" id is resolved through the
         * item registry, an unknown item throws, and a missing "count" gives 1.
         */
        static ItemStack itemFromJson(JsonObject json) {
            Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(json.get("item").getAsString()));
            if (item == null) throw new IllegalArgumentException("Unknown item " + json.get("item"));
            return new ItemStack(item, json.has("count") ? json.get("count").getAsInt() : 1);
        }

        @Override
        public ContinuumMatrixRecipe fromJson(ResourceLocation id, JsonObject json) {
            NonNullList<Ingredient> ingredients = NonNullList.create();
            // Ingredient order is kept as written, which matters to the first-fit matching.
            JsonArray ingredientsJson = json.getAsJsonArray("ingredients");
            for (JsonElement ingredient : ingredientsJson) {
                ingredients.add(Ingredient.fromJson(ingredient));
            }
            long[] bounds = new long[STATS.length * 2];
            for (int i = 0; i < STATS.length; i++) {
                // A missing stat object acts as an empty one, leaving both bounds unset.
                // {"synergism":{"min":10}} gives bounds[0] = 10 and bounds[1] = Long.MAX_VALUE.
                JsonObject range = json.has(STATS[i]) ? json.getAsJsonObject(STATS[i]) : new JsonObject();
                bounds[2 * i] = range.has("min") ? range.get("min").getAsLong() : Long.MIN_VALUE;
                bounds[2 * i + 1] = range.has("max") ? range.get("max").getAsLong() : Long.MAX_VALUE;
            }
            // With no catalyst key the catalyst is the empty ingredient.
            Ingredient catalyst = json.has("catalyst") ? Ingredient.fromJson(json.get("catalyst")) : Ingredient.EMPTY;
            // Missing flags read as false and a missing time_flux_cost as 0.
            return new ContinuumMatrixRecipe(id, ingredients, itemFromJson(json.getAsJsonObject("result")), catalyst,
                    json.has("consume_catalyst") && json.get("consume_catalyst").getAsBoolean(),
                    json.has("requires_beacon") && json.get("requires_beacon").getAsBoolean(),
                    bounds, json.has("time_flux_cost") ? json.get("time_flux_cost").getAsLong() : 0);
        }

        @Override
        public ContinuumMatrixRecipe fromNetwork(ResourceLocation id, FriendlyByteBuf buf) {
            NonNullList<Ingredient> ingredients = NonNullList.create();
            // The ingredient count prefix written by toNetwork.
            int size = buf.readVarInt();
            for (int i = 0; i < size; i++) {
                ingredients.add(Ingredient.fromNetwork(buf));
            }
            ItemStack result = buf.readItem();
            Ingredient catalyst = Ingredient.fromNetwork(buf);
            boolean consumeCatalyst = buf.readBoolean();
            boolean requiresBeacon = buf.readBoolean();
            // A fixed eight longs, so no length is sent for them.
            long[] bounds = new long[STATS.length * 2];
            for (int i = 0; i < bounds.length; i++) {
                bounds[i] = buf.readLong();
            }
            // The last long on the buffer is the time flux cost.
            return new ContinuumMatrixRecipe(id, ingredients, result, catalyst, consumeCatalyst, requiresBeacon, bounds, buf.readLong());
        }

        @Override
        public void toNetwork(FriendlyByteBuf buf, ContinuumMatrixRecipe recipe) {
            // Writes the count, the ingredients, the result, the catalyst, the two flags, the
            // eight bounds and then the cost. fromNetwork reads in exactly this order, and
            // changing one side alone breaks client sync.
            buf.writeVarInt(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients) {
                ingredient.toNetwork(buf);
            }
            buf.writeItem(recipe.result);
            recipe.catalyst.toNetwork(buf);
            buf.writeBoolean(recipe.consumeCatalyst);
            buf.writeBoolean(recipe.requiresBeacon);
            for (long bound : recipe.bounds) {
                buf.writeLong(bound);
            }
            buf.writeLong(recipe.timeFluxCost);
        }
    }
}
