/*
 * Speeds up the block entity it stores as above by running that entity's server ticker several
 * extra times per tick, paying a configured flux cost for each run. updateRedstoneStatus stores
 * the level's boolean for this position in isRedstonePowered and syncs only when it changes. That
 * flag pauses all work, and it is written to and read from the tag. On the client, the ring turns
 * faster as the stored flux fills up.
 */
package net.bratetra.chrono.common.block_entities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.api.ChronoBlockEntity;

import org.jetbrains.annotations.NotNull;

public class TemporalInoculatorBlockEntity extends ChronoBlockEntity {
    public boolean isRedstonePowered = false;
    public float ringAngle = 0;
    public float prevRingAngle = 0;

    public TemporalInoculatorBlockEntity(BlockPos pPos, BlockState pBlockState) {
        super(ModBlockEntities.TEMPORAL_INOCULATOR_BLOCK_ENTITY.get(),
                pPos, pBlockState, ChronoConfig.temporalInoculatorCapacity);
    }

    public void updateRedstoneStatus() {
        if (f_58857_ == null) return;

        boolean isPowered = this.f_58857_.m_276867_(this.m_58899_());

        if (isPowered == isRedstonePowered) return;

        isRedstonePowered = isPowered;
        syncData();
    }

    @Override
    public void tickServer(Level level, BlockPos pos, BlockState state, ChronoBlockEntity blockEntity) {
        // While powered, the block does nothing and spends no flux.
        if (isRedstonePowered) return;
        if (getTimeFluxHandler().getTimeFlux() < ChronoConfig.tickTimeFluxCost) return;

        BlockEntity above = level.m_7702_(pos.m_7494_());
        if (above == null) return;
        BlockState aboveState = level.m_8055_(pos.m_7494_());
        // The ticker comes from the state above, for that entity's own type. A null ticker means
        // there is nothing to run, so no flux is spent.
        BlockEntityTicker<BlockEntity> ticker = aboveState.m_155944_(level, above.m_58903_());
        if (ticker == null) return;

        // Runs as many extra ticks as the flux pays for, capped by getMaxTicksPerTick. For
        // example, 250 flux at cost 10 with a cap of 5 gives min(25, 5) = 5 runs costing 50.
        // Integer division leaves any remainder smaller than one cost unspent.
        long timesToTick = Math.min(getTimeFluxHandler().getTimeFlux() / ChronoConfig.tickTimeFluxCost, getMaxTicksPerTick());
        getTimeFluxHandler().extractTimeFlux(timesToTick * ChronoConfig.tickTimeFluxCost, false);

        for(int i = 0; i < timesToTick; ++i){
            ticker.m_155252_(level, pos.m_7494_(), aboveState, above);
        }
    }

    @Override
    public void tickClient(Level level, BlockPos pos, BlockState state, ChronoBlockEntity blockEntity) {
        // Rotate ring
        prevRingAngle = ringAngle;
        float timeFluxPercentage = ((float)getTimeFluxHandler().getTimeFlux()) / getTimeFluxHandler().getCapacity();

        // The step grows with the fill level on a log curve: empty gives log(1.1)*10 ≈ 0.95
        // degrees per tick, and full gives log(21.1)*10 ≈ 30.5.
        ringAngle += (float)(Math.log(timeFluxPercentage * 20 + 1.1F) * 10);

        // Both angles drop by 360 together, so their difference stays unchanged across the wrap.
        if (ringAngle >= 360){
            ringAngle -= 360;
            prevRingAngle -= 360;
        }
    }

    public int getMaxTicksPerTick() {
        return ChronoConfig.maxInoculatorTicks;
    }

    @Override
    protected void m_183515_(CompoundTag pTag) {
        super.m_183515_(pTag);

        pTag.m_128379_("IsRedstonePowered", isRedstonePowered);
    }

    @Override
    public void m_142466_(CompoundTag pTag) {
        super.m_142466_(pTag);

        this.isRedstonePowered = pTag.m_128471_("IsRedstonePowered");
    }

    /**
     * The update tag carries the fields this class writes, including the redstone flag, so clients
     * learn the powered state.
     */
    @Override
    public @NotNull CompoundTag m_5995_() {
        CompoundTag nbt = super.m_5995_();
        m_183515_(nbt);
        return nbt;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
