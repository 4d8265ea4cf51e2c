/*
 * Runs a block entity's ticker several times from one click, reading the count from the supplier
 * given at construction.
 */
package net.bratetra.chrono.common.items;

import java.util.function.IntSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Used on a block whose block entity has a ticker, runs that ticker the configured number of times
 * on the server.
 */
public class SceptrumAccelerationisItem extends Item {
    /**
     * Queried on every use, so a changed config value applies without recreating the item.
     */
    private final IntSupplier power;

    public SceptrumAccelerationisItem(Properties properties, IntSupplier power) {
        super(properties);
        this.power = power;
    }

    @Override
    @SuppressWarnings("unchecked")
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockPos pos = context.getClickedPos();
        BlockEntity blockEntity = level.getBlockEntity(pos);
        // PASS lets the click fall through to the block's normal interaction.
        if (blockEntity == null) return InteractionResult.PASS;

        BlockState state = level.getBlockState(pos);
        // The cast lets getTicker return a ticker typed for the plain BlockEntity, so the entity
        // can be passed without a type check. A block with no ticker for this type yields null.
        BlockEntityTicker<BlockEntity> ticker = state.getTicker(level, (BlockEntityType<BlockEntity>) blockEntity.getType());
        if (ticker == null) return InteractionResult.PASS;

        // Ticks run only on the server. The client only reports success, so the arm swings without
        // changing state twice.
        if (!level.isClientSide()) {
            // The supplier is asked again at each loop test. With power 20, the ticker runs 20
            // times within the one game tick of the click; with 0 or less it runs not at all, yet
            // the use still reports success.
            for (int i = 0; i < power.getAsInt(); i++) {
                ticker.tick(level, pos, state, blockEntity);
            }
        }
        // sidedSuccess gives SUCCESS on the client and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide());
    }
}
