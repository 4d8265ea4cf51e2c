// Stand-in for Forge's ModelProvider: builds models under <folder>/ and writes assets/<ns>/models/<path>.json.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraftforge.common.data.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BiFunction;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
    public static final String BLOCK_FOLDER = "block", ITEM_FOLDER = "item";
    protected static final ExistingFileHelper.ResourceType TEXTURE = new ExistingFileHelper.ResourceType("assets", ".png", "textures"), MODEL = new ExistingFileHelper.ResourceType("assets", ".json", "models");
    protected final String modid, folder;
    protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
    protected final Map<ResourceLocation, T> generatedModels = new HashMap<>();
    public final ExistingFileHelper existingFileHelper;
    private final PackOutput.PathProvider pathProvider;
    protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper helper) {
        this.modid = modid; this.folder = folder; this.factory = factory; existingFileHelper = helper;
        pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
    }
    protected abstract void registerModels();
    public T getBuilder(String path) {
        ResourceLocation loc = extendWithFolder(path.contains(":") ? new ResourceLocation(path) : modLoc(path));
        existingFileHelper.trackGenerated(loc, MODEL);
        return generatedModels.computeIfAbsent(loc, l -> factory.apply(l, existingFileHelper));
    }
    private ResourceLocation extendWithFolder(ResourceLocation rl) { return rl.getPath().contains("/") ? rl : new ResourceLocation(rl.getNamespace(), folder + "/" + rl.getPath()); }
    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }
    public ResourceLocation mcLoc(String name) { return new ResourceLocation(name); }
    public T withExistingParent(String name, String parent) { return withExistingParent(name, mcLoc(parent)); }
    public T withExistingParent(String name, ResourceLocation parent) { return getBuilder(name).parent(getExistingFile(parent)); }
    public T cubeAll(String name, ResourceLocation texture) { return withExistingParent(name, BLOCK_FOLDER + "/cube_all").texture("all", texture); }
    public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
        ModelFile.ExistingModelFile file = new ModelFile.ExistingModelFile(extendWithFolder(path), existingFileHelper);
        file.assertExistence();
        return file;
    }
    /**
     * Builders from an earlier run stay in generatedModels here, while Forge clears them before
     * registerModels.
     */
    public CompletableFuture<?> run(CachedOutput cache) { registerModels(); return generateAll(cache); }
    protected CompletableFuture<?> generateAll(CachedOutput cache) {
        generatedModels.forEach((loc, model) -> DataProvider.saveStable(cache, model.toJson(), pathProvider.json(loc)));
        return CompletableFuture.completedFuture(null);
    }
}
