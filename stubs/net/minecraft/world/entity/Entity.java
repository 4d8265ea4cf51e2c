// Stand-in for Minecraft's Entity: a position, a motion and a level.
package net.minecraft.world.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.phys.*;

public abstract class Entity {
    protected Level level;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean removed;
    protected Entity(Level level) { this.level = level; }
    public Level level() { return level; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 v) { deltaMovement = v; }
    public void setDeltaMovement(double dx, double dy, double dz) { setDeltaMovement(new Vec3(dx, dy, dz)); }
    /**
     * Only stores the coordinates, while Minecraft also moves the bounding box.
     */
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void discard() { removed = true; }
    public boolean isRemoved() { return removed; }
    /**
     * Does nothing, while Minecraft's Entity.tick runs baseTick.
     */
    public void tick() {}
    public double m_20185_() { return getX(); }
    public double m_20186_() { return getY(); }
    public double m_20189_() { return getZ(); }
    public BlockPos m_20183_() { return blockPosition(); }
    public Vec3 m_20184_() { return getDeltaMovement(); }
    public void m_20256_(Vec3 v) { setDeltaMovement(v); }
    public void m_146870_() { discard(); }
}
