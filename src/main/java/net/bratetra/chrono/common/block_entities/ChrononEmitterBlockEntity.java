/*
 * Server-side relay that moves flux in two hops per update. First it fills its own buffer from the
 * block its connected side faces, then it drains that buffer into the receptor it is linked to.
 * Because the pull runs before the push, flux fetched in one update can leave in that same update.
 * The link is a position kept in NBT as three ints plus a flag.
 */
package net.bratetra.chrono.common.block_entities;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.api.ChronoBlockEntity;
import net.bratetra.chrono.api.ModCapabilities;
import net.bratetra.chrono.common.blocks.ChrononEmitterBlock;

import org.jetbrains.annotations.NotNull;

/**
 * Every chronoUpdateInterval ticks, pulls flux from the block entity it is attached to and sends
 * what it holds to the receptor at its saved coordinates.
 */
public class ChrononEmitterBlockEntity extends ChronoBlockEntity {
    /**
     * A separate flag is needed because BlockPos.ZERO is a valid position and cannot mean "no
     * link" by itself.
     */
    public boolean hasSavedCoordinates = false;
    public BlockPos savedCoordinates = BlockPos.ZERO;

    public ChrononEmitterBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.CHRONON_EMITTER_BLOCK_ENTITY.get(), pos, state, ChronoConfig.chrononEmitterCapacity);
    }

    /**
     * No check is made that receptorPos holds a receptor. tickServer tests that on every update,
     * so a link to a broken or replaced block just sends nothing.
     */
    public void setSavedCoordinates(BlockPos receptorPos) {
        this.savedCoordinates = receptorPos;
        this.hasSavedCoordinates = true;
        syncData();
    }

    @Override
    public void tickServer(Level level, BlockPos pos, BlockState state, ChronoBlockEntity blockEntity) {
        // The gate uses world time, so all emitters and receptors update on the same ticks. With
        // an interval of 20, only ticks 0, 20, 40 and so on pass. The interval must be positive,
        // because a remainder by zero throws ArithmeticException.
        if (level.getGameTime() % ChronoConfig.chronoUpdateInterval != 0) return;

        // Pull from the attached block, then send to the linked receptor.
        BlockEntity attached = level.getBlockEntity(pos.relative(ChrononEmitterBlock.getConnectedDirection(state)));
        if (attached != null) {
            // transferTo is called on the source, so it moves only what this buffer can still
            // take. A full emitter pulls nothing.
            attached.getCapability(ModCapabilities.TIME_FLUX_CAPABILITY).ifPresent(source -> source.transferTo(getTimeFluxHandler()));
        }

        // The instanceof test also confirms the saved position still holds a receptor. A link that
        // now points at an emitter or at any other block is ignored.
        if (hasSavedCoordinates && level.getBlockEntity(savedCoordinates) instanceof ChrononReceptorBlockEntity receptor) {
            // Example: if this buffer holds 500 and the receptor has room for 200, then 200 moves
            // and 300 waits for the next update.
            getTimeFluxHandler().transferTo(receptor.getTimeFluxHandler());
        }
    }

    @Override
    protected void saveAdditional(CompoundTag tag) {
        super.saveAdditional(tag);
        // These keys sit beside the TimeFlux key written by super, so both survive in one tag.
        tag.putBoolean("HasSavedCoordinates", hasSavedCoordinates);
        tag.putInt("SavedX", savedCoordinates.getX());
        tag.putInt("SavedY", savedCoordinates.getY());
        tag.putInt("SavedZ", savedCoordinates.getZ());
    }

    @Override
    public void load(CompoundTag tag) {
        super.load(tag);
        hasSavedCoordinates = tag.getBoolean("HasSavedCoordinates");
        // Missing keys read as 0 and false, so a tag without them gives an unlinked emitter at
        // BlockPos.ZERO.
        savedCoordinates = new BlockPos(tag.getInt("SavedX"), tag.getInt("SavedY"), tag.getInt("SavedZ"));
    }

    @Override
    public @NotNull CompoundTag getUpdateTag() {
        // The coordinates go to clients too, where the emitter's use and renderer read them.
        CompoundTag tag = super.getUpdateTag();
        // This writes TimeFlux again with the value super already put, and adds the link keys to
        // it.
        saveAdditional(tag);
        return tag;
    }
}
