// Stand-in for Minecraft's Fluids: water only.
package net.minecraft.world.level.material;

public class Fluids {
    public static final FlowingFluid WATER = new FlowingFluid();
}
