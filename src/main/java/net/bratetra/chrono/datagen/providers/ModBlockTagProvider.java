/*
 * Writes block tag files for the mod. The tag method adds the same fifteen blocks, the machines
 * plus the eight chromacubes, to two vanilla block tags, with one call per tag taking the whole
 * list as an array. ITEM_PEDESTAL appears in neither list. The lookup provider future is only
 * passed on to the base class.
 */
package net.bratetra.chrono.datagen.providers;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.BlockTagsProvider;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.bratetra.chrono.common.blocks.ModBlocks;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagProvider extends BlockTagsProvider {
    /**
     * existingFileHelper may be null, as the annotation allows, and is forwarded unchanged to the
     * base class.
     */
    public ModBlockTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "chrono", existingFileHelper);
    }

    @Override
    protected void m_6577_(HolderLookup.Provider provider) {
        // The order inside the array does not change tag membership; the fifteen entries here must
        // match the list below for both tags to cover the same blocks.
        m_206424_(BlockTags.f_144282_)
                .m_255179_(new Block[]{ModBlocks.TEMPORAL_RECEPTACULUM.get(),
                        ModBlocks.CHRONON_EMITTER.get(),
                        ModBlocks.CHRONON_RECEPTOR.get(),
                        ModBlocks.TEMPORAL_ABSORBER.get(),
                        ModBlocks.TEMPORAL_INOCULATOR.get(),
                        ModBlocks.CONTINUUM_MATRIX_SINGULARITY.get(),
                        ModBlocks.RED_CHROMACUBE.get(),
                        ModBlocks.GREEN_CHROMACUBE.get(),
                        ModBlocks.BLUE_CHROMACUBE.get(),
                        ModBlocks.YELLOW_CHROMACUBE.get(),
                        ModBlocks.WHITE_CHROMACUBE.get(),
                        ModBlocks.GRAY_CHROMACUBE.get(),
                        ModBlocks.PURPLE_CHROMACUBE.get(),
                        ModBlocks.PINK_CHROMACUBE.get(),
                        ModBlocks.CONTINUUM_MATRIX_STABILIZER.get()}
                );

        // This array is a hand-kept copy of the one above, so a block added to only one list ends
        // up in only one of the two tags.
        m_206424_(BlockTags.f_144286_)
                .m_255179_(new Block[]{ModBlocks.TEMPORAL_RECEPTACULUM.get(),
                        ModBlocks.CHRONON_EMITTER.get(),
                        ModBlocks.CHRONON_RECEPTOR.get(),
                        ModBlocks.TEMPORAL_ABSORBER.get(),
                        ModBlocks.TEMPORAL_INOCULATOR.get(),
                        ModBlocks.CONTINUUM_MATRIX_SINGULARITY.get(),
                        ModBlocks.RED_CHROMACUBE.get(),
                        ModBlocks.GREEN_CHROMACUBE.get(),
                        ModBlocks.BLUE_CHROMACUBE.get(),
                        ModBlocks.YELLOW_CHROMACUBE.get(),
                        ModBlocks.WHITE_CHROMACUBE.get(),
                        ModBlocks.GRAY_CHROMACUBE.get(),
                        ModBlocks.PURPLE_CHROMACUBE.get(),
                        ModBlocks.PINK_CHROMACUBE.get(),
                        ModBlocks.CONTINUUM_MATRIX_STABILIZER.get()}
                );
    }
}
