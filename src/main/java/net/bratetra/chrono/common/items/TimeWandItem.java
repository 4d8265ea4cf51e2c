/*
 * Carries a link across two clicks in the wand stack's NBT. A receptor click writes its
 * coordinates under ReceptorPos, and a later emitter click reads them and passes them to the
 * emitter. The receptor must be clicked first; an emitter click before that only shows a message.
 * The saved position stays on the wand, so it can link several emitters, and clicking another
 * receptor replaces it.
 */
package net.bratetra.chrono.common.items;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.bratetra.chrono.common.block_entities.ChrononEmitterBlockEntity;
import net.bratetra.chrono.common.block_entities.ChrononReceptorBlockEntity;

/**
 * Links an emitter to a receptor: used on a receptor it remembers the position, used on an emitter
 * it hands that position to the emitter. It works in onItemUseFirst because both blocks consume
 * the click in their own use.
 */
public class TimeWandItem extends Item {
    /**
     * Stored as a compound of X, Y and Z ints. No dimension is recorded, only coordinates.
     */
    private static final String RECEPTOR_KEY = "ReceptorPos";

    public TimeWandItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        Player player = context.getPlayer();

        if (blockEntity instanceof ChrononReceptorBlockEntity) {
            if (!level.isClientSide()) {
                CompoundTag posTag = new CompoundTag();
                posTag.putInt("X", pos.getX());
                posTag.putInt("Y", pos.getY());
                posTag.putInt("Z", pos.getZ());
                // getOrCreateTag lets a fresh wand with no tag save a position. put replaces any
                // position saved earlier.
                stack.getOrCreateTag().put(RECEPTOR_KEY, posTag);
                // Passing true shows the message on the action bar rather than in chat.
                player.displayClientMessage(Component.literal("Receptor position saved: " + pos.toShortString()), true);
            }
            // The client returns SUCCESS as well, so the click is handled here and does not reach
            // the receptor's own use.
            return InteractionResult.sidedSuccess(level.isClientSide());
        }

        if (blockEntity instanceof ChrononEmitterBlockEntity emitter) {
            if (!level.isClientSide()) {
                // A wand that has never clicked a receptor has no tag at all, hence the null check
                // before contains.
                if (stack.getTag() == null || !stack.getTag().contains(RECEPTOR_KEY)) {
                    player.displayClientMessage(Component.literal("No receptor position saved"), true);
                } else {
                    CompoundTag posTag = stack.getTag().getCompound(RECEPTOR_KEY);
                    // Rebuilt from the three ints in the same order they were written.
                    BlockPos receptorPos = new BlockPos(posTag.getInt("X"), posTag.getInt("Y"), posTag.getInt("Z"));
                    emitter.setSavedCoordinates(receptorPos);
                    player.displayClientMessage(Component.literal("Emitter linked to: " + receptorPos.toShortString()), true);
                }
            }
            return InteractionResult.sidedSuccess(level.isClientSide());
        }

        // Any other block passes, so its normal interaction and the item's other use paths
        // proceed.
        return InteractionResult.PASS;
    }
}
