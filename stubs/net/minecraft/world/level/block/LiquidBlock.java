// Stand-in for Minecraft's LiquidBlock (water source only).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public class LiquidBlock extends AirBlock {
    public LiquidBlock(Properties properties) { super(properties); }
    /**
     * Always a water source; Minecraft reads the fluid and its level.
     */
    @Override public FluidState getFluidState(BlockState state) { return FluidState.WATER; }
}
