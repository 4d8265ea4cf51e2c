// Stand-in for Minecraft's RecipeManager: reads the recipes on the class path through their serializers.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class RecipeManager {
    private final TreeMap<ResourceLocation, Recipe<?>> recipes = new TreeMap<>();

    public void loadFromClassPath() {
        recipes.clear();
        try {
            for (URL url : Collections.list(RecipeManager.class.getClassLoader().getResources("data"))) {
                Path data = Path.of(url.toURI());
                try (var namespaces = Files.list(data)) {
                    for (Path ns : namespaces.toList()) {
                        Path dir = ns.resolve("recipes");
                        if (!Files.isDirectory(dir)) continue;
                        try (var files = Files.walk(dir)) {
                            for (Path f : files.filter(p -> p.toString().endsWith(".json")).toList()) {
                                String path = dir.relativize(f).toString().replace('\\', '/');
                                ResourceLocation id = new ResourceLocation(ns.getFileName().toString(), path.substring(0, path.length() - 5));
                                JsonObject json = JsonParser.parseString(Files.readString(f)).getAsJsonObject();
                                RecipeSerializer<?> serializer = ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()));
                                // A missing serializer skips the file silently and any other
                                // failure aborts the whole load; Minecraft logs a bad recipe and
                                // keeps loading the rest.
                                if (serializer != null) recipes.put(id, serializer.fromJson(id, json));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load recipes", e);
        }
    }

    public void replaceRecipes(Collection<Recipe<?>> list) {
        recipes.clear();
        list.forEach(r -> recipes.put(r.getId(), r));
    }

    public Collection<Recipe<?>> getRecipes() { return recipes.values(); }

    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> getAllRecipesFor(RecipeType<T> type) {
        List<T> list = new ArrayList<>();
        for (Recipe<?> r : recipes.values()) if (r.getType() == type) list.add((T) r);
        return list;
    }

    public <C extends Container, T extends Recipe<C>> Optional<T> getRecipeFor(RecipeType<T> type, C container, Level level) {
        return getAllRecipesFor(type).stream().filter(r -> r.matches(container, level)).findFirst();
    }

    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) { return getAllRecipesFor(type); }
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) { return getRecipeFor(type, container, level); }
}
