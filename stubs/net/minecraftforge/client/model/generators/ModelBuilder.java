// Stand-in for Forge's ModelBuilder: parent, textures (checked to exist) and full-cube elements, written as model JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.*;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraftforge.common.data.*;
import java.util.*;
import java.util.function.BiConsumer;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent;
    protected final Map<String, String> textures = new HashMap<>();
    protected final List<ElementBuilder> elements = new ArrayList<>();
    protected final ExistingFileHelper existingFileHelper;
    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper helper) { super(outputLocation); existingFileHelper = helper; }
    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }
    protected boolean exists() { return true; }
    public T parent(ModelFile parent) { parent.assertExistence(); this.parent = parent; return self(); }
    public T texture(String key, String texture) {
        if (texture.charAt(0) != '#') return texture(key, texture.contains(":") ? new ResourceLocation(texture) : new ResourceLocation(location.getNamespace(), texture));
        textures.put(key, texture);
        return self();
    }
    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, ModelProvider.TEXTURE)) throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        textures.put(key, texture.toString());
        return self();
    }
    public ElementBuilder element() { ElementBuilder e = new ElementBuilder(); elements.add(e); return e; }
    public JsonObject toJson() {
        Map<String, Object> root = new HashMap<>();
        // This stub writes the full location, such as minecraft:block/cube_all, while Forge drops
        // the minecraft namespace and writes block/cube_all.
        if (parent != null) root.put("parent", parent.getLocation().toString());
        // Texture values also keep the minecraft namespace here, which Forge drops as well.
        if (!textures.isEmpty()) root.put("textures", textures);
        // Bounds are always the full 0 to 16 cube here, while Forge writes each element's own from
        // and to.
        if (!elements.isEmpty()) root.put("elements", elements.stream().map(e -> Map.of("from", List.of(0, 0, 0), "to", List.of(16, 16, 16), "faces", e.faces)).toList());
        return new Gson().toJsonTree(root).getAsJsonObject();
    }
    public class ElementBuilder {
        private final Map<String, Map<String, Object>> faces = new HashMap<>();
        public ElementBuilder allFaces(BiConsumer<Direction, FaceBuilder> action) {
            for (Direction dir : Direction.values()) action.accept(dir, new FaceBuilder(faces.computeIfAbsent(dir.getName(), d -> new HashMap<>(Map.of("texture", "minecraft:missingno")))));
            return this;
        }
        public class FaceBuilder {
            private final Map<String, Object> json;
            FaceBuilder(Map<String, Object> json) { this.json = json; }
            public FaceBuilder tintindex(int index) { if (index == -1) json.remove("tintindex"); else json.put("tintindex", index); return this; }
            public FaceBuilder texture(String texture) { json.put("texture", texture); return this; }
        }
    }
}
