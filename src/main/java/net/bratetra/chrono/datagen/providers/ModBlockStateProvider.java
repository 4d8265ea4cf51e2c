/*
 * Writes blockstate files and matching item models for the mod's blocks. Four blocks reuse
 * hand-made models already present in the resources, looked up by path. Each chromacube instead
 * gets a generated cube_all model named after its color and using that color's texture.
 * simpleBlockWithItem gives each block one model for all states and an item model that points at
 * the same block model.
 */
package net.bratetra.chrono.datagen.providers;

import net.minecraft.data.PackOutput;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.client.model.generators.BlockStateProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.bratetra.chrono.common.blocks.ModBlocks;

public class ModBlockStateProvider extends BlockStateProvider {
    public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
        super(output, "chrono", exFileHelper);
    }

    @Override
    protected void registerStatesAndModels() {
        // getExistingFile checks the path against the ExistingFileHelper, so datagen fails if
        // block/temporal_receptaculum or the other three hand-made models are not in the
        // resources.
        simpleBlockWithItem(ModBlocks.TEMPORAL_RECEPTACULUM.get(), models().getExistingFile(modLoc("block/temporal_receptaculum")));
        simpleBlockWithItem(ModBlocks.TEMPORAL_INOCULATOR.get(), models().getExistingFile(modLoc("block/temporal_inoculator")));
        simpleBlockWithItem(ModBlocks.TEMPORAL_ABSORBER.get(), models().getExistingFile(modLoc("block/temporal_absorber")));

        simpleBlockWithItem(ModBlocks.ITEM_PEDESTAL.get(), models().getExistingFile(modLoc("block/item_pedestal")));

        // cubeAll("red_chromacube", ...) writes block/red_chromacube with one texture on all six
        // faces, untinted, unlike the ambiguous_chromacube model with its tint index.
        simpleBlockWithItem(ModBlocks.RED_CHROMACUBE.get(), models().cubeAll("red_chromacube", modLoc("block/chromacube/red")));
        simpleBlockWithItem(ModBlocks.BLUE_CHROMACUBE.get(), models().cubeAll("blue_chromacube", modLoc("block/chromacube/blue")));
        simpleBlockWithItem(ModBlocks.GREEN_CHROMACUBE.get(), models().cubeAll("green_chromacube", modLoc("block/chromacube/green")));
        simpleBlockWithItem(ModBlocks.YELLOW_CHROMACUBE.get(), models().cubeAll("yellow_chromacube", modLoc("block/chromacube/yellow")));
        simpleBlockWithItem(ModBlocks.WHITE_CHROMACUBE.get(), models().cubeAll("white_chromacube", modLoc("block/chromacube/white")));
        simpleBlockWithItem(ModBlocks.GRAY_CHROMACUBE.get(), models().cubeAll("gray_chromacube", modLoc("block/chromacube/gray")));
        simpleBlockWithItem(ModBlocks.PURPLE_CHROMACUBE.get(), models().cubeAll("purple_chromacube", modLoc("block/chromacube/purple")));
        simpleBlockWithItem(ModBlocks.PINK_CHROMACUBE.get(), models().cubeAll("pink_chromacube", modLoc("block/chromacube/pink")));
    }
}
