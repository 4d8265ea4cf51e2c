// Stand-in for Minecraft's ItemEntity: an item stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class ItemEntity extends Entity {
    private ItemStack item;

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        super(level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() { return item; }
    public ItemStack m_32055_() { return getItem(); }
    /**
     * Does nothing here; Minecraft sets a pickup delay of ten ticks.
     */
    public void setDefaultPickUpDelay() {}

    @Override public String toString() { return "ItemEntity{" + item + " at " + String.format("%.2f, %.2f, %.2f", getX(), getY(), getZ()) + "}"; }
}
