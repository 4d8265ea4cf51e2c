// Stand-in for Minecraft's ModelManager: bakes the additional models registered, if their JSON is on the classpath.
package net.minecraft.client.resources.model;

import com.mojang.logging.LogUtils;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

public class ModelManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    private record Model(ResourceLocation location) implements BakedModel {}

    private final BakedModel missingModel = new Model(new ResourceLocation("minecraft", "missing"));
    private final Map<ResourceLocation, BakedModel> bakedRegistry = new LinkedHashMap<>();

    public BakedModel getModel(ResourceLocation location) { return bakedRegistry.getOrDefault(location, missingModel); }
    public BakedModel getMissingModel() { return missingModel; }

    public void register(ResourceLocation location) {
        String file = "assets/" + location.getNamespace() + "/models/" + location.getPath() + ".json";
        if (ModelManager.class.getClassLoader().getResource(file) == null) {
            LOGGER.warn("Unable to load model: '{}' referenced from: additional models: no {}", location, file);
            return;
        }
        bakedRegistry.put(location, new Model(location));
    }
}
