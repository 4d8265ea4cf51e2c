// Stand-in for Minecraft's Camera: a position, initialized once the host sets it.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private boolean initialized;
    private Vec3 position = Vec3.ZERO;
    public boolean isInitialized() { return initialized; }
    public Vec3 getPosition() { return position; }
    public boolean m_90593_() { return isInitialized(); }
    public Vec3 m_90583_() { return getPosition(); }
    public void setPosition(Vec3 position) { this.position = position; initialized = true; }
}
