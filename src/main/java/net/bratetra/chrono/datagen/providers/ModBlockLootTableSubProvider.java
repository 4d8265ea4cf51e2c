/*
 * Builds the block loot tables for the data pack. The temporal receptaculum drops its block item
 * carrying TimeFlux copied from the broken block's NBT, while every other block listed goes
 * through one shared helper. The known-blocks override hands the base class every entry in the
 * block registry.
 */
package net.bratetra.chrono.datagen.providers;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.functions.CopyNbtFunction;
import net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider;
import net.minecraftforge.registries.RegistryObject;
import net.bratetra.chrono.common.blocks.ModBlocks;

public class ModBlockLootTableSubProvider extends BlockLootSubProvider {
    public ModBlockLootTableSubProvider() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        // The receptaculum keeps its stored TimeFlux when broken
        m_246481_(ModBlocks.TEMPORAL_RECEPTACULUM.get(), block -> {
            // Copies the source tag's TimeFlux entry to BlockEntityTag.TimeFlux on the dropped
            // stack, which is where Minecraft looks for block entity data when the item is placed
            // again.
            return m_247033_(ModBlocks.TEMPORAL_RECEPTACULUM_BLOCK_ITEM.get())
                    .m_79078_(CopyNbtFunction.m_165180_(ContextNbtProvider.f_165562_)
                            .m_80279_("TimeFlux", "BlockEntityTag.TimeFlux"));
        });

        // These blocks all use the same one-argument helper, so their drops carry none of the NBT
        // copied above.
        m_245724_(ModBlocks.CHRONON_EMITTER.get());
        m_245724_(ModBlocks.CHRONON_RECEPTOR.get());
        m_245724_(ModBlocks.TEMPORAL_ABSORBER.get());
        m_245724_(ModBlocks.TEMPORAL_INOCULATOR.get());
        m_245724_(ModBlocks.CONTINUUM_MATRIX_STABILIZER.get());
        m_245724_(ModBlocks.CONTINUUM_MATRIX_SINGULARITY.get());

        m_245724_(ModBlocks.ITEM_PEDESTAL.get());

        m_245724_(ModBlocks.RED_CHROMACUBE.get());
        m_245724_(ModBlocks.GREEN_CHROMACUBE.get());
        m_245724_(ModBlocks.BLUE_CHROMACUBE.get());
        m_245724_(ModBlocks.YELLOW_CHROMACUBE.get());
        m_245724_(ModBlocks.WHITE_CHROMACUBE.get());
        m_245724_(ModBlocks.GRAY_CHROMACUBE.get());
        m_245724_(ModBlocks.PURPLE_CHROMACUBE.get());
        m_245724_(ModBlocks.PINK_CHROMACUBE.get());
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The method reference to iterator turns the stream pipeline into an Iterable, and each
        // call to iterator() rebuilds the stream from the registry entries, so the result can be
        // walked more than once, which a bare Stream cannot.
        return ModBlocks.BLOCKS_REGISTRY.getEntries()
                .stream()
                .map(RegistryObject::get)
                ::iterator;
    }
}
