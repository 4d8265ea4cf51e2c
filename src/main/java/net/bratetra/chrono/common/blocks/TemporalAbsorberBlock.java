/*
 * Plain machine block that creates the absorber's block entity and, through ChronoEntityBlock, has
 * it ticked on both sides.
 */
package net.bratetra.chrono.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.chrono.api.ChronoEntityBlock;
import net.bratetra.chrono.common.block_entities.TemporalAbsorberBlockEntity;

public class TemporalAbsorberBlock extends ChronoEntityBlock {
    public TemporalAbsorberBlock(Properties properties) {
        super(properties);
    }

    /**
     * BaseEntityBlock is invisible by default, so MODEL is needed for the block's own model to
     * show.
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new TemporalAbsorberBlockEntity(pos, state);
    }
}
