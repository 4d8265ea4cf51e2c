// Stand-in for Minecraft's FlowingFluid: its source state.
package net.minecraft.world.level.material;

public class FlowingFluid {
    public FluidState getSource(boolean falling) { return FluidState.WATER; }
}
