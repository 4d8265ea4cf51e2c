// Stand-in for Minecraft's FluidState: no fluid, or a water source.
package net.minecraft.world.level.material;

public class FluidState {
    public static final FluidState EMPTY = new FluidState(false), WATER = new FluidState(true);
    private final boolean source;
    private FluidState(boolean source) { this.source = source; }
    public boolean isSource() { return source; }
    public boolean isEmpty() { return !source; }
    public boolean m_76170_() { return isSource(); }
}
