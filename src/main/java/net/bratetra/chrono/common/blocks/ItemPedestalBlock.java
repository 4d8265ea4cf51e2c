/*
 * Single-slot display block. Its block entity holds the item and performs the swap, while the
 * block only routes clicks there on the server and reports back the entity's answer. The marker
 * interface keeps it out of the singularity's coefficient sum.
 */
package net.bratetra.chrono.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.bratetra.chrono.common.block_entities.ItemPedestalBlockEntity;
import net.bratetra.chrono.common.custom.IMatrixInteractableBlock;

/**
 * On the server a right-click puts one item on the pedestal or takes it back.
 */
public class ItemPedestalBlock extends BaseEntityBlock implements IMatrixInteractableBlock {
    public ItemPedestalBlock(Properties properties) {
        super(properties);
    }

    /**
     * Without this override, BaseEntityBlock's default shape would leave the pedestal itself
     * invisible.
     */
    @Override
    public RenderShape getRenderShape(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new ItemPedestalBlockEntity(pos, state);
    }

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // The client answers SUCCESS without touching the entity, so the hand swings at once.
        if (level.isClientSide()) {
            return InteractionResult.SUCCESS;
        }
        if (level.getBlockEntity(pos) instanceof ItemPedestalBlockEntity pedestal) {
            // The entity's own result is passed back, so the entity decides whether the click
            // counts or falls through.
            return pedestal.handleInteraction(hand, player);
        }
        // If the block entity is missing, PASS lets vanilla go on to use the held item.
        return InteractionResult.PASS;
    }
}
