// Stand-in for Minecraft's BeaconBlock.
package net.minecraft.world.level.block;

import net.minecraft.core.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.*;

/**
 * Unlike Minecraft's beacon, there is no use override, so clicking passes instead of opening the
 * beacon screen.
 */
public class BeaconBlock extends BaseEntityBlock {
    public BeaconBlock(Properties properties) { super(properties); }
    @Override public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BeaconBlockEntity(pos, state); }
    @Override public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        return type == BlockEntityType.BEACON ? (BlockEntityTicker<T>) (BlockEntityTicker<BeaconBlockEntity>) BeaconBlockEntity::tick : null;
    }
}
