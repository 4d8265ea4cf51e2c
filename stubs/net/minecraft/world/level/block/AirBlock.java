// Stand-in for Minecraft's AirBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.*;

public class AirBlock extends Block {
    public AirBlock(Properties properties) { super(properties); }
    /**
     * Minecraft gives air Shapes.empty(); this stub builds a zero-size box instead.
     */
    @Override public VoxelShape m_5940_(BlockState s, BlockGetter l, BlockPos p, CollisionContext c) { return Shapes.box(0, 0, 0, 0, 0, 0); }
    @Override public boolean canBeReplaced(BlockState state) { return true; }
}
