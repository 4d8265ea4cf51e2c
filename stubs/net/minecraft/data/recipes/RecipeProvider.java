// Stand-in for Minecraft's RecipeProvider: writes each recipe and its advancement as JSON.
package net.minecraft.data.recipes;

import net.minecraft.advancements.critereon.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Consumer;

public abstract class RecipeProvider implements DataProvider {
    protected final PackOutput.PathProvider recipePathProvider, advancementPathProvider;
    public RecipeProvider(PackOutput output) { recipePathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "recipes"); advancementPathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "advancements"); }
    public CompletableFuture<?> run(CachedOutput output) {
        Set<ResourceLocation> ids = new HashSet<>();
        buildRecipes(r -> {
            if (!ids.add(r.getId())) throw new IllegalStateException("Duplicate recipe " + r.getId());
            DataProvider.saveStable(output, r.serializeRecipe(), recipePathProvider.json(r.getId()));
            if (r.serializeAdvancement() != null) DataProvider.saveStable(output, r.serializeAdvancement(), advancementPathProvider.json(r.getAdvancementId()));
        });
        // Returns an already completed future without waiting on the saves, while Minecraft's
        // RecipeProvider returns a future that joins every save it starts.
        return CompletableFuture.completedFuture(null);
    }
    protected void buildRecipes(Consumer<FinishedRecipe> writer) { m_245200_(writer); }
    protected void m_245200_(Consumer<FinishedRecipe> writer) {}
    protected static InventoryChangeTrigger.TriggerInstance inventoryTrigger(ItemPredicate... p) { return new InventoryChangeTrigger.TriggerInstance(p); }
    protected static InventoryChangeTrigger.TriggerInstance m_126011_(ItemPredicate... p) { return inventoryTrigger(p); }
    public String getName() { return "Recipes"; }
}
