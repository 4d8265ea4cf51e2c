package net.bratetra.chrono.api;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the mod's block entities that store time flux. The flux is saved under TimeFlux, the key
 * the receptaculum's loot table copies, and every change is sent to clients.
 */
public abstract class ChronoBlockEntity extends BlockEntity {
    public static final String TIME_FLUX_KEY = "TimeFlux";

    private final TimeFluxHandler timeFluxHandler;
    private final LazyOptional<TimeFluxHandler> lazyTimeFluxHandler;

    public ChronoBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, long capacity) {
        super(type, pos, state);
        this.timeFluxHandler = new TimeFluxHandler(capacity, this::syncData);
        this.lazyTimeFluxHandler = LazyOptional.of(() -> timeFluxHandler);
    }

    public TimeFluxHandler getTimeFluxHandler() {
        return timeFluxHandler;
    }

    public void tickServer(Level level, BlockPos pos, BlockState state, ChronoBlockEntity blockEntity) {
    }

    public void tickClient(Level level, BlockPos pos, BlockState state, ChronoBlockEntity blockEntity) {
    }

    /**
     * Marks the entity changed and, on the server, sends the block update that carries the update
     * packet to clients.
     */
    public void syncData() {
        setChanged();
        if (level != null && !level.isClientSide()) {
            level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, Direction side) {
        if (cap == ModCapabilities.TIME_FLUX_CAPABILITY) {
            return lazyTimeFluxHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        lazyTimeFluxHandler.invalidate();
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        tag.putLong(TIME_FLUX_KEY, timeFluxHandler.getTimeFlux());
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        timeFluxHandler.setTimeFlux(tag.getLong(TIME_FLUX_KEY));
    }

    @Override
    public @NotNull CompoundTag getUpdateTag() {
        CompoundTag tag = super.getUpdateTag();
        tag.putLong(TIME_FLUX_KEY, timeFluxHandler.getTimeFlux());
        return tag;
    }

    /**
     * A subclass's own update packet wins. Without one, the update tag is still sent, so every
     * flux change reaches clients.
     */
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        Packet<ClientGamePacketListener> packet = super.getUpdatePacket();
        return packet != null ? packet : ClientboundBlockEntityDataPacket.create(this);
    }
}
