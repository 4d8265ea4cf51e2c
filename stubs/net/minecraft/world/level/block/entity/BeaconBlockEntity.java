// Stand-in for Minecraft's BeaconBlockEntity: counts its pyramid levels from the blocks below every 80 ticks.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import java.util.*;

public class BeaconBlockEntity extends BlockEntity {
    int f_58650_;
    public BeaconBlockEntity(BlockPos pos, BlockState state) { super(BlockEntityType.BEACON, pos, state); }

    public static void tick(Level level, BlockPos pos, BlockState state, BeaconBlockEntity be) {
        // Unlike Minecraft, only the level count is updated, with no beam, effects or sounds.
        if (level.getGameTime() % 80L == 0L) be.f_58650_ = updateBase(level, pos.getX(), pos.getY(), pos.getZ());
    }

    private static int updateBase(Level level, int x, int y, int z) {
        // Minecraft reads these from the beacon base block tag.
        Set<Block> base = Set.of(Blocks.IRON_BLOCK, Blocks.GOLD_BLOCK, Blocks.EMERALD_BLOCK, Blocks.DIAMOND_BLOCK, Blocks.NETHERITE_BLOCK);
        int levels = 0;
        for (int j = 1; j <= 4; levels = j++) {
            int k = y - j;
            if (k < level.getMinBuildHeight()) break;
            for (int l = x - j; l <= x + j; ++l) {
                for (int m = z - j; m <= z + j; ++m) {
                    if (!base.contains(level.getBlockState(new BlockPos(l, k, m)).getBlock())) return levels;
                }
            }
        }
        return levels;
    }
}
