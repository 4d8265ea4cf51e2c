/*
 * Machine block whose entity tracks the redstone signal. This block refreshes that entity whenever
 * the signal could have changed, and only does so on the server. Ticking comes from
 * ChronoEntityBlock.
 */
package net.bratetra.chrono.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.chrono.api.ChronoEntityBlock;
import net.bratetra.chrono.common.block_entities.TemporalInoculatorBlockEntity;

/**
 * Tells its block entity to re-read the redstone signal when placed and when a neighbour changes.
 */
public class TemporalInoculatorBlock extends ChronoEntityBlock {
    public TemporalInoculatorBlock(Properties properties) {
        super(properties);
    }

    /**
     * Returns MODEL because the BaseEntityBlock default would leave the block unrendered.
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TemporalInoculatorBlockEntity(pos, state);
    }

    /**
     * setPlacedBy runs only when an entity places the block from an item. A block set by a command
     * or moved by a piston reads its signal only once a neighbour changes.
     */
    @Override
    public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
        updateRedstoneStatus(level, pos);
    }

    @Override
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moving) {
        updateRedstoneStatus(level, pos);
    }

    private static void updateRedstoneStatus(Level level, BlockPos pos) {
        // Client-side calls are ignored, so only the server entity reads the signal. The
        // instanceof test also covers the case where the entity does not exist yet.
        if (!level.isClientSide() && level.getBlockEntity(pos) instanceof TemporalInoculatorBlockEntity inoculator) {
            inoculator.updateRedstoneStatus();
        }
    }
}
