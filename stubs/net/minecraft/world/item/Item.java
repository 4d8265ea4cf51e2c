// Stand-in for Minecraft's Item (with Forge's onItemUseFirst).
package net.minecraft.world.item;

import net.minecraft.world.*;
import net.minecraft.world.item.context.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;
import java.util.*;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int maxStackSize;
    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }
    public Item asItem() { return this; }
    public int getMaxStackSize() { return maxStackSize; }
    public ItemStack getDefaultInstance() { return new ItemStack(this); }
    public ItemStack m_7968_() { return getDefaultInstance(); }
    public InteractionResult useOn(UseOnContext context) { return InteractionResult.PASS; }
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) { return InteractionResult.PASS; }

    /**
     * Block items get this item. key too; Minecraft's BlockItem uses its block's key.
     */
    public String getDescriptionId() {
        var id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    /**
     * Full id here; Minecraft prints only the path.
     */
    @Override public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }

    public static class Properties {
        int maxStackSize = 64;

        public Properties stacksTo(int size) {
            maxStackSize = size;
            return this;
        }
    }
}
