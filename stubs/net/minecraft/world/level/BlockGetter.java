// Stand-in for Minecraft's BlockGetter.
package net.minecraft.world.level;

import net.minecraft.core.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.material.*;

public interface BlockGetter {
    BlockState getBlockState(BlockPos pos);
    BlockEntity getBlockEntity(BlockPos pos);
    default FluidState getFluidState(BlockPos pos) { return getBlockState(pos).getFluidState(); }
    default BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }
    default BlockEntity m_7702_(BlockPos pos) { return getBlockEntity(pos); }
    default FluidState m_6425_(BlockPos pos) { return getFluidState(pos); }
}
