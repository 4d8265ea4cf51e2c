// Stand-in for Minecraft's RecipeProvider: writes data/<ns>/recipes/<path>.json and data/<ns>/advancements/<advancement>.json.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.advancements.critereon.InventoryChangeTrigger;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider;
    protected final PackOutput.PathProvider advancementPathProvider;

    public RecipeProvider(PackOutput output) {
        this.recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipes");
        this.advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancements");
    }

    public CompletableFuture<?> run(CachedOutput output) {
        Set<ResourceLocation> ids = new HashSet<>();
        buildRecipes(recipe -> {
            if (!ids.add(recipe.getId())) throw new IllegalStateException("Duplicate recipe " + recipe.getId());
            DataProvider.saveStable(output, recipe.serializeRecipe(), recipePathProvider.json(recipe.getId()));
            JsonObject advancement = recipe.serializeAdvancement();
            if (advancement != null) DataProvider.saveStable(output, advancement, advancementPathProvider.json(recipe.getAdvancementId()));
        });
        return CompletableFuture.completedFuture(null);
    }

    protected void buildRecipes(Consumer<FinishedRecipe> writer) { m_245200_(writer); }
    protected void m_245200_(Consumer<FinishedRecipe> writer) {}

    protected static InventoryChangeTrigger.TriggerInstance inventoryTrigger(ItemPredicate... predicates) {
        return new InventoryChangeTrigger.TriggerInstance(predicates);
    }

    protected static InventoryChangeTrigger.TriggerInstance m_126011_(ItemPredicate... predicates) { return inventoryTrigger(predicates); }

    public String getName() { return "Recipes"; }
}
