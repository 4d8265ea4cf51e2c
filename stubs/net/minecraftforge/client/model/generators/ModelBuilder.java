// Stand-in for Forge's ModelBuilder: parent, textures (checked to exist) and cube elements, written as model JSON.
package net.minecraftforge.client.model.generators;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.data.ExistingFileHelper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

public class ModelBuilder<T extends ModelBuilder<T>> extends ModelFile {
    protected ModelFile parent;
    protected final Map<String, String> textures = new LinkedHashMap<>();
    protected final List<ElementBuilder> elements = new ArrayList<>();
    protected final ExistingFileHelper existingFileHelper;

    protected ModelBuilder(ResourceLocation outputLocation, ExistingFileHelper existingFileHelper) {
        super(outputLocation);
        this.existingFileHelper = existingFileHelper;
    }

    @SuppressWarnings("unchecked")
    private T self() { return (T) this; }

    protected boolean exists() { return true; }

    public T parent(ModelFile parent) {
        parent.assertExistence();
        this.parent = parent;
        return self();
    }

    public T texture(String key, String texture) {
        if (texture.charAt(0) == '#') {
            textures.put(key, texture);
            return self();
        }
        return texture(key, texture.contains(":") ? new ResourceLocation(texture) : new ResourceLocation(location.getNamespace(), texture));
    }

    public T texture(String key, ResourceLocation texture) {
        if (!existingFileHelper.exists(texture, ModelProvider.TEXTURE)) throw new IllegalArgumentException("Texture " + texture + " does not exist in any known resource pack");
        textures.put(key, texture.toString());
        return self();
    }

    public ElementBuilder element() {
        ElementBuilder element = new ElementBuilder();
        elements.add(element);
        return element;
    }

    public JsonObject toJson() {
        JsonObject root = new JsonObject();
        if (parent != null) root.addProperty("parent", parent.getLocation().toString());
        if (!textures.isEmpty()) {
            JsonObject json = new JsonObject();
            textures.forEach(json::addProperty);
            root.add("textures", json);
        }
        if (!elements.isEmpty()) {
            JsonArray json = new JsonArray();
            elements.forEach(e -> json.add(e.toJson()));
            root.add("elements", json);
        }
        return root;
    }

    /** A full-block cube element (0..16 on each axis). */
    public class ElementBuilder {
        private final Map<Direction, FaceBuilder> faces = new EnumMap<>(Direction.class);

        public ElementBuilder allFaces(BiConsumer<Direction, FaceBuilder> action) {
            for (Direction dir : Direction.values()) action.accept(dir, faces.computeIfAbsent(dir, d -> new FaceBuilder()));
            return this;
        }

        JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.add("from", vector(0));
            json.add("to", vector(16));
            JsonObject facesJson = new JsonObject();
            faces.forEach((dir, face) -> {
                JsonObject f = new JsonObject();
                f.addProperty("texture", face.texture);
                if (face.tintindex != -1) f.addProperty("tintindex", face.tintindex);
                facesJson.add(dir.getName(), f);
            });
            json.add("faces", facesJson);
            return json;
        }

        private static JsonArray vector(int v) {
            JsonArray array = new JsonArray();
            for (int i = 0; i < 3; i++) array.add(v);
            return array;
        }

        public class FaceBuilder {
            private int tintindex = -1;
            private String texture = "minecraft:missingno";

            public FaceBuilder tintindex(int index) {
                this.tintindex = index;
                return this;
            }

            public FaceBuilder texture(String texture) {
                this.texture = texture;
                return this;
            }
        }
    }
}
