/*
 * Hands its stored time flux on to a continuum matrix singularity, trying once every configured
 * update interval on the server. The target is the block entity at pos.m_6630_(2). Nothing moves
 * when that entity isn't a singularity or lacks the time flux capability.
 */
package net.bratetra.chrono.common.block_entities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.api.ChronoBlockEntity;
import net.bratetra.chrono.api.ModCapabilities;

import org.jetbrains.annotations.Nullable;

public class TemporalReceptaculumBlockEntity extends ChronoBlockEntity {
    public TemporalReceptaculumBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.TEMPORAL_RECEPTACULUM_BLOCK_ENTITY.get(),
                pPos, pBlockState, ChronoConfig.temporalReceptaculumCapacity);
    }

    @Override
    public void tickServer(Level level, BlockPos pos, BlockState state, ChronoBlockEntity blockEntity) {
        // With an interval of 10, a transfer is tried only when the level's time is 0, 10, 20 and
        // so on.
        if (level.m_46467_() % ChronoConfig.chronoUpdateInterval != 0) return;

        BlockEntity aboveBlockEntity = level.m_7702_(pos.m_6630_(2));

        if (!(aboveBlockEntity instanceof ContinuumMatrixSingularityBlockEntity matrixBlockEntity)) return;

        // Only what fits moves, so no flux is lost. For example, with 500 stored and room for 300,
        // 300 moves and 200 stays.
        matrixBlockEntity.getCapability(ModCapabilities.TIME_FLUX_CAPABILITY).ifPresent(getTimeFluxHandler()::transferTo);
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // Sends this entity's data to clients in a standard block entity packet.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
