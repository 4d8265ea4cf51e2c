// Stand-in for Minecraft's ModelManager: bakes the additional models registered, if their JSON is on the classpath.
package net.minecraft.client.resources.model;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class ModelManager {
    private record Model(ResourceLocation location) implements BakedModel {}
    private final BakedModel missing = new Model(new ResourceLocation("minecraft", "missing"));
    private final Map<ResourceLocation, BakedModel> baked = new HashMap<>();
    public BakedModel getModel(ResourceLocation id) { return baked.getOrDefault(id, missing); }
    /**
     * Checks only that the JSON exists; nothing is parsed or baked.
     */
    public void register(ResourceLocation id) {
        String file = "assets/" + id.getNamespace() + "/models/" + id.getPath() + ".json";
        if (ModelManager.class.getClassLoader().getResource(file) != null) baked.put(id, new Model(id));
        else com.mojang.logging.LogUtils.getLogger().warn("Unable to load model: '{}' referenced from: additional models: no {}", id, file);
    }
}
