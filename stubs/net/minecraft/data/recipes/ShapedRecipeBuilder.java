// Stand-in for Minecraft's ShapedRecipeBuilder: a shaped recipe and its advancement, validated.
package net.minecraft.data.recipes;

import com.google.gson.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;
import java.util.*;
import java.util.function.Consumer;

public class ShapedRecipeBuilder implements RecipeBuilder {
    private final RecipeCategory category;
    private final ItemLike result;
    private final int count;
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new HashMap<>();
    private final Map<String, Object> criteria = new LinkedHashMap<>();
    public ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) { this.category = category; this.result = result; this.count = count; }
    /**
     * Silently overwrites a symbol that is already defined and also accepts a space, while
     * Minecraft's builder throws IllegalArgumentException in both cases.
     */
    public ShapedRecipeBuilder define(Character c, ItemLike item) {
        key.put(c, Ingredient.of(item));
        return this;
    }
    public ShapedRecipeBuilder m_126127_(Character c, ItemLike item) { return define(c, item); }
    /**
     * Rows of any width are accepted, while Minecraft's builder throws IllegalArgumentException
     * when a row's length differs from the first row's.
     */
    public ShapedRecipeBuilder pattern(String row) {
        rows.add(row);
        return this;
    }
    public ShapedRecipeBuilder m_126130_(String row) { return pattern(row); }
    public ShapedRecipeBuilder unlockedBy(String name, CriterionTriggerInstance c) { criteria.put(name, Map.of("trigger", c.getCriterion().toString(), "conditions", c.serializeToJson())); return this; }
    public ShapedRecipeBuilder m_126132_(String name, CriterionTriggerInstance c) { return unlockedBy(name, c); }
    public void save(Consumer<FinishedRecipe> writer, ResourceLocation id) {
        Set<Character> unused = new HashSet<>(key.keySet());
        for (String row : rows) for (char c : row.toCharArray()) {
            if (c != ' ' && !key.containsKey(c)) throw new IllegalStateException("Pattern in recipe " + id + " uses undefined symbol '" + c + "'");
            unused.remove(c);
        }
        if (!unused.isEmpty()) throw new IllegalStateException("Ingredients are defined but not used in pattern for recipe " + id);
        // A recipe with no rows and no keys passes these checks in this stub, unlike Minecraft,
        // which throws IllegalStateException when no pattern is defined.
        if (criteria.isEmpty()) throw new IllegalStateException("No way of obtaining recipe " + id);
        Map<String, Object> keys = new HashMap<>(), all = new LinkedHashMap<>(criteria);
        key.forEach((c, i) -> keys.put(c.toString(), i.toJson()));
        all.put("has_the_recipe", Map.of("trigger", "minecraft:recipe_unlocked", "conditions", Map.of("recipe", id.toString())));
        Gson g = new Gson();
        JsonObject recipe = g.toJsonTree(Map.of("type", "minecraft:crafting_shaped", "category", category.getFolderName(), "pattern", rows, "key", keys,
                "result", Map.of("item", String.valueOf(ForgeRegistries.ITEMS.getKey(result.asItem())), "count", count))).getAsJsonObject();
        JsonObject advancement = g.toJsonTree(Map.of("parent", "minecraft:recipes/root", "criteria", all, "requirements", List.of(all.keySet()),
                "rewards", Map.of("recipes", List.of(id.toString())))).getAsJsonObject();
        ResourceLocation advancementId = new ResourceLocation(id.getNamespace(), "recipes/" + category.getFolderName() + "/" + id.getPath());
        writer.accept(new FinishedRecipe() {
            public JsonObject serializeRecipe() { return recipe; }
            public ResourceLocation getId() { return id; }
            public JsonObject serializeAdvancement() { return advancement; }
            public ResourceLocation getAdvancementId() { return advancementId; }
        });
    }
}
