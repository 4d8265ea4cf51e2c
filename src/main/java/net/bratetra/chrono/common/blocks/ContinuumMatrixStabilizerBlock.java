/*
 * Structure block of the matrix. It carries a data-free block entity so the singularity can detect
 * it below, and its marker interface keeps it out of the coefficient sum.
 */
package net.bratetra.chrono.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.chrono.common.block_entities.ContinuumMatrixStabilizerBlockEntity;
import net.bratetra.chrono.common.custom.IMatrixInteractableBlock;

public class ContinuumMatrixStabilizerBlock extends BaseEntityBlock implements IMatrixInteractableBlock {
    public ContinuumMatrixStabilizerBlock(Properties properties) {
        super(properties);
    }

    /**
     * BaseEntityBlock renders as invisible by default. Returning MODEL draws the block's baked
     * model instead.
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ContinuumMatrixStabilizerBlockEntity(pos, state);
    }
}
