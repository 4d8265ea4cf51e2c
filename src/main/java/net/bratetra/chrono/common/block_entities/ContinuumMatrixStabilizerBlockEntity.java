package net.bratetra.chrono.common.block_entities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds no data. The singularity only checks that one stands on each diagonal two blocks below it.
 */
public class ContinuumMatrixStabilizerBlockEntity extends BlockEntity {
    public ContinuumMatrixStabilizerBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.CONTINUUM_MATRIX_STABILIZER_ENTITY.get(), pos, blockState);
    }
}
