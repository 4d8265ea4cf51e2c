/*
 * Last hop of an emitter link. An emitter fills this buffer, and on each update the receptor hands
 * the flux on to whatever holder sits on its connected side.
 */
package net.bratetra.chrono.common.block_entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.api.ChronoBlockEntity;
import net.bratetra.chrono.api.ModCapabilities;
import net.bratetra.chrono.common.blocks.ChrononReceptorBlock;

/**
 * Every chronoUpdateInterval ticks, pushes its flux into the block entity it is attached to.
 */
public class ChrononReceptorBlockEntity extends ChronoBlockEntity {
    public ChrononReceptorBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CHRONON_RECEPTOR_BLOCK_ENTITY.get(), pos, state, ChronoConfig.chrononReceptorCapacity);
    }

    @Override
    public void tickServer(Level level, BlockPos pos, BlockState state, ChronoBlockEntity blockEntity) {
        if (level.getGameTime() % ChronoConfig.chronoUpdateInterval != 0) return;

        BlockEntity attached = level.getBlockEntity(pos.relative(ChrononReceptorBlock.getConnectedDirection(state)));
        // With no neighbouring entity, the flux simply waits in this buffer until one appears.
        if (attached == null) return;

        // transferTo runs on this buffer with the neighbour's handler as the target, so flux flows
        // outward. A neighbour without the capability leaves the buffer untouched.
        attached.getCapability(ModCapabilities.TIME_FLUX_CAPABILITY).ifPresent(getTimeFluxHandler()::transferTo);
    }
}
