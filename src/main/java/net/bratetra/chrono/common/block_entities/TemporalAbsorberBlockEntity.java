/*
 * Generates time flux on the server: at a configured tick interval it adds a fixed, configured
 * amount to its own time flux capability, whose capacity also comes from the config.
 */
package net.bratetra.chrono.common.block_entities;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.api.ChronoBlockEntity;
import net.bratetra.chrono.api.ModCapabilities;

import org.jetbrains.annotations.Nullable;

public class TemporalAbsorberBlockEntity extends ChronoBlockEntity {
    public TemporalAbsorberBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.TEMPORAL_ABSORBER_BLOCK_ENTITY.get(),
                pPos, pBlockState, ChronoConfig.temporalAbsorberCapacity);
    }

    @Override
    public void tickServer(Level level, BlockPos pos, BlockState state, ChronoBlockEntity blockEntity) {
        // The level's time modulo the interval gates the work. With an interval of 20, flux is
        // added at times 0, 20, 40 and every other time is skipped.
        if (level.m_46467_() % ChronoConfig.temporalAbsorberInterval != 0) return;
        blockEntity.getCapability(ModCapabilities.TIME_FLUX_CAPABILITY).ifPresent((capability) -> {
            capability.receiveTimeFlux(getTimeFluxGain(), false);
        });
    }

    private int getTimeFluxGain() {
        return ChronoConfig.temporalAbsorberGeneration;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        // Packs this entity into a block entity data packet so that clients receive its state.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
