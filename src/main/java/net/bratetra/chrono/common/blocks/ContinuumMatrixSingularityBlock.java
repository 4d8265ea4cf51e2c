/*
 * Block half of the matrix core. It creates the singularity block entity and forwards right-clicks
 * to it, leaving rendering and crafting to that entity. Extending ChronoEntityBlock lets the
 * entity tick, and being an IMatrixInteractableBlock keeps it out of the layer scan.
 */
package net.bratetra.chrono.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.bratetra.chrono.api.ChronoEntityBlock;
import net.bratetra.chrono.common.block_entities.ContinuumMatrixSingularityBlockEntity;
import net.bratetra.chrono.common.custom.IMatrixInteractableBlock;

/**
 * Drawn only by its block entity renderer. A right-click asks the block entity to craft.
 */
public class ContinuumMatrixSingularityBlock extends ChronoEntityBlock implements IMatrixInteractableBlock {
    public ContinuumMatrixSingularityBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ContinuumMatrixSingularityBlockEntity(pos, state);
    }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.getBlockEntity(pos) instanceof ContinuumMatrixSingularityBlockEntity singularity) {
            // This is reached on the client and on the server alike.
            singularity.handleInteraction(hand, player);
        }
        // The click is reported as a success even when no singularity entity is found.
        // sidedSuccess gives SUCCESS on the client, so the arm swings, and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
