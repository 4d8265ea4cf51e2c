// Stand-in for Forge's BlockStateProvider: single-variant blockstates plus its own block and item models.
package net.minecraftforge.client.model.generators;

import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.common.data.*;
import net.minecraftforge.registries.*;
import java.util.*;
import java.util.concurrent.*;

public abstract class BlockStateProvider implements DataProvider {
    protected final Map<Block, ModelFile> registeredBlocks = new HashMap<>();
    private final PackOutput.PathProvider pathProvider;
    private final String modid;
    private final BlockModelProvider blockModels;
    private final ItemModelProvider itemModels;
    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        this.modid = modid;
        pathProvider = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
        blockModels = new BlockModelProvider(output, modid, helper) { protected void registerModels() {} };
        itemModels = new ItemModelProvider(output, modid, helper) { protected void registerModels() {} };
    }
    protected abstract void registerStatesAndModels();
    public CompletableFuture<?> run(CachedOutput cache) {
        registerStatesAndModels();
        blockModels.generateAll(cache);
        itemModels.generateAll(cache);
        registeredBlocks.forEach((block, model) -> DataProvider.saveStable(cache, new com.google.gson.Gson().toJsonTree(Map.of("variants", Map.of("", Map.of("model", model.getLocation().toString())))), pathProvider.json(ForgeRegistries.BLOCKS.getKey(block))));
        return CompletableFuture.completedFuture(null);
    }
    /**
     * Only block models are exposed; Forge's provider also offers itemModels().
     */
    public BlockModelProvider models() { return blockModels; }
    public ResourceLocation modLoc(String name) { return new ResourceLocation(modid, name); }
    public void simpleBlockWithItem(Block block, ModelFile model) {
        registeredBlocks.put(block, model);
        itemModels.getBuilder(ForgeRegistries.BLOCKS.getKey(block).getPath()).parent(model);
    }
    public String getName() { return "Block States: " + modid; }
}
