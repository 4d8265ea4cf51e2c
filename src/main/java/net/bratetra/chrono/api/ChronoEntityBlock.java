/*
 * Abstract block base for the mod's ticking machines. Subclasses supply newBlockEntity and their
 * own render shape, and they get a shared ticker that drives the ChronoBlockEntity hooks.
 */
package net.bratetra.chrono.api;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Base block of the mod's block entities. Its ticker runs tickServer on the server and tickClient
 * on the client.
 */
public abstract class ChronoEntityBlock extends BaseEntityBlock {
    protected ChronoEntityBlock(Properties properties) {
        super(properties);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // The same lambda is handed out for every block entity type. No type check happens here,
        // so an entity that is not a ChronoBlockEntity is simply skipped by the instanceof test
        // below.
        return (tickerLevel, pos, tickerState, blockEntity) -> {
            if (blockEntity instanceof ChronoBlockEntity chronoBlockEntity) {
                // The side is read from the level passed on each tick, not from the level given to
                // getTicker.
                if (tickerLevel.isClientSide()) {
                    chronoBlockEntity.tickClient(tickerLevel, pos, tickerState, chronoBlockEntity);
                } else {
                    chronoBlockEntity.tickServer(tickerLevel, pos, tickerState, chronoBlockEntity);
                }
            }
        };
    }
}
