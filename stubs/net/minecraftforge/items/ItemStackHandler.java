// Stand-in for Forge's ItemStackHandler: slots, a per-slot limit, change notification and NBT.
package net.minecraftforge.items;

import net.minecraft.core.*;
import net.minecraft.nbt.*;
import net.minecraft.world.item.*;

public class ItemStackHandler implements IItemHandler {
    protected NonNullList<ItemStack> stacks;
    public ItemStackHandler(int size) { stacks = NonNullList.withSize(size, ItemStack.EMPTY); }
    public ItemStack getStackInSlot(int slot) { return stacks.get(slot); }

    public void setStackInSlot(int slot, ItemStack stack) {
        stacks.set(slot, stack);
        onContentsChanged(slot);
    }

    protected int getStackLimit(int slot, ItemStack stack) { return Math.min(64, stack.getMaxStackSize()); }
    protected void onContentsChanged(int slot) {}

    public CompoundTag serializeNBT() {
        ListTag items = new ListTag();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).isEmpty()) continue;
            CompoundTag item = stacks.get(i).save(new CompoundTag());
            item.putInt("Slot", i);
            items.add(item);
        }
        CompoundTag tag = new CompoundTag();
        tag.put("Items", items);
        tag.putInt("Size", stacks.size());
        return tag;
    }

    public void deserializeNBT(CompoundTag tag) {
        stacks = NonNullList.withSize(tag.contains("Size") ? tag.getInt("Size") : stacks.size(), ItemStack.EMPTY);
        ListTag items = tag.getList("Items", Tag.TAG_COMPOUND);
        for (int i = 0; i < items.size(); i++) {
            CompoundTag item = items.getCompound(i);
            // Slot has no range check here, so an out-of-range index throws, while Forge skips
            // such entries and calls onLoad afterwards.
            stacks.set(item.getInt("Slot"), ItemStack.of(item));
        }
    }
}
