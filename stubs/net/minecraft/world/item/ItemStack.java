// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.nbt.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack((ItemLike) null);
    private final Item item;
    private int count;
    private CompoundTag tag;
    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    public static ItemStack of(CompoundTag nbt) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(nbt.getString("id")));
        if (item == null) return EMPTY;
        ItemStack stack = new ItemStack(item, nbt.getByte("Count"));
        if (nbt.contains("tag")) stack.tag = nbt.getCompound("tag").copy();
        return stack;
    }

    public CompoundTag save(CompoundTag nbt) {
        nbt.putString("id", String.valueOf(ForgeRegistries.ITEMS.getKey(getItem())));
        nbt.putByte("Count", (byte) count);
        if (tag != null) nbt.put("tag", tag.copy());
        return nbt;
    }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }
    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void shrink(int n) { count -= n; }
    public int getMaxStackSize() { return getItem().getMaxStackSize(); }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return tag.values().contains(getItem()); }
    public CompoundTag getTag() { return tag; }
    /**
     * True for an empty tag or an empty stack here; Minecraft needs a non-empty tag on a non-empty
     * stack.
     */
    public boolean hasTag() { return tag != null; }

    public CompoundTag getOrCreateTag() {
        if (tag == null) tag = new CompoundTag();
        return tag;
    }

    public ItemStack copy() {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.copy();
        return copy;
    }

    public ItemStack copyWithCount(int n) {
        ItemStack copy = copy();
        if (!copy.isEmpty()) copy.setCount(n);
        return copy;
    }

    public boolean m_41619_() { return isEmpty(); }
    public int m_41613_() { return getCount(); }
    public void m_41764_(int count) { setCount(count); }
    public ItemStack m_41777_() { return copy(); }
    /**
     * Appends the tag, which Minecraft's toString leaves out.
     */
    @Override public String toString() { return getCount() + " " + getItem() + (tag != null ? tag.toString() : ""); }
}
