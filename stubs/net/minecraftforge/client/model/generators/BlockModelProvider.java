// Stand-in for Forge's BlockModelProvider (models under block/).
package net.minecraftforge.client.model.generators;

public abstract class BlockModelProvider extends ModelProvider<BlockModelBuilder> {
    public BlockModelProvider(net.minecraft.data.PackOutput output, String modid, net.minecraftforge.common.data.ExistingFileHelper existingFileHelper) { super(output, modid, BLOCK_FOLDER, BlockModelBuilder::new, existingFileHelper); }
    public String getName() { return "Block Models: " + modid; }
}
