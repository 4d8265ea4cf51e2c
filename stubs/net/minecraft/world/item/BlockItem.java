// Stand-in for Minecraft's BlockItem: places its block, applying BlockEntityTag.
package net.minecraft.world.item;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    @Override
    public InteractionResult useOn(UseOnContext context) { return place(new BlockPlaceContext(context)); }

    public InteractionResult place(BlockPlaceContext context) {
        if (!context.canPlace()) return InteractionResult.FAIL;
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockState state = block.getStateForPlacement(context);
        if (state == null || !state.canSurvive(level, pos) || !level.isUnobstructed(state, pos)) return InteractionResult.FAIL;
        level.setBlock(pos, state, Block.UPDATE_ALL | 8);
        ItemStack stack = context.getItemInHand();
        CompoundTag beTag = stack.getTag() == null ? null : stack.getTag().getCompound("BlockEntityTag");
        BlockEntity be = level.getBlockEntity(pos);
        // No operator check here, unlike Minecraft for block entities only operators may set.
        if (beTag != null && !beTag.isEmpty() && be != null) {
            CompoundTag merged = be.saveWithoutMetadata().merge(beTag);
            be.load(merged);
            be.setChanged();
        }
        block.setPlacedBy(level, pos, state, context.getPlayer(), stack);
        // Always shrinks and plays no sound; Minecraft keeps the stack in creative mode.
        stack.shrink(1);
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
