/*
 * Holds at most one item on a pedestal that players fill and empty by hand and that other code
 * reads through the handler or the item-handler capability. Every change made through the handler
 * marks the block entity changed and, on the server, sends a block update so clients redraw it.
 * The slot is saved under the Inventory key, and the same full save is used for client updates.
 */
package net.bratetra.chrono.common.block_entities;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.ItemStackHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ItemPedestalBlockEntity extends BlockEntity {

    /**
     * A single slot whose getStackLimit override caps it at one item, whatever the stack's normal
     * maximum.
     */
    private final ItemStackHandler itemStackHandler = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            ItemPedestalBlockEntity.this.setChanged();
            // Only the server sends the block update; on the client the change is only marked.
            if (ItemPedestalBlockEntity.this.level != null && !ItemPedestalBlockEntity.this.level.isClientSide()) {
                ItemPedestalBlockEntity.this.level.sendBlockUpdated(ItemPedestalBlockEntity.this.getBlockPos(), ItemPedestalBlockEntity.this.getBlockState(), ItemPedestalBlockEntity.this.getBlockState(), Block.UPDATE_ALL);
            }
        }

        @Override
        protected int getStackLimit(int slot, @NotNull ItemStack stack) {
            return 1;
        }
    };

    LazyOptional<IItemHandler> lazyItemHandler = LazyOptional.of(() -> itemStackHandler);

    public ItemPedestalBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.ITEM_PEDESTAL_ENTITY.get(), pos, blockState);
    }

    public InteractionResult handleInteraction(InteractionHand hand, Player player) {
        // Copied so that later shrinking of the held stack cannot alter the stack placed on the
        // pedestal.
        ItemStack heldItem = player.getItemInHand(hand).copy();
        if (heldItem.isEmpty()) {
            if (itemStackHandler.getStackInSlot(0).isEmpty())
                return InteractionResult.PASS;

            // An empty hand takes the stored item: the hand receives the slot's stack, then the
            // slot is cleared, which fires the change callback.
            player.setItemInHand(hand, itemStackHandler.getStackInSlot(0));
            itemStackHandler.setStackInSlot(0, ItemStack.EMPTY);
            return InteractionResult.SUCCESS;
        }

        // A held item is placed only when the pedestal is empty. One copy goes in and the hand
        // shrinks by one, so 16 held becomes 15; a full pedestal with a held item returns PASS.
        if (itemStackHandler.getStackInSlot(0).isEmpty()) {
            itemStackHandler.setStackInSlot(0, heldItem.copyWithCount(1));
            player.getItemInHand(hand).shrink(1);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.PASS;
    }

    public ItemStackHandler getItemStackHandler() {
        return this.itemStackHandler;
    }

    @Override
    public @NotNull <T> LazyOptional<T> getCapability(@NotNull Capability<T> cap, Direction side) {
        if (cap == ForgeCapabilities.ITEM_HANDLER) {
            return lazyItemHandler.cast();
        }
        return super.getCapability(cap, side);
    }

    @Override
    public void invalidateCaps() {
        super.invalidateCaps();
        // Invalidating the lazy handler tells holders of the capability that it is no longer valid
        // once the block entity goes away.
        lazyItemHandler.invalidate();
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag tag) {
        super.saveAdditional(tag);
        tag.put("Inventory", itemStackHandler.serializeNBT());
    }

    @Override
    public void load(@NotNull CompoundTag tag) {
        super.load(tag);
        if (tag.contains("Inventory")) {
            itemStackHandler.deserializeNBT(tag.getCompound("Inventory"));
        }
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public @NotNull CompoundTag getUpdateTag() {
        // saveWithFullMetadata adds this entity's id and position to the Inventory tag, and
        // getUpdatePacket sends the result to clients.
        return this.saveWithFullMetadata();
    }

}
