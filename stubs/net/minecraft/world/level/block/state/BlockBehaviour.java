// Stand-in for Minecraft's BlockBehaviour: block properties and the hooks the game calls.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import java.util.function.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected BlockBehaviour(Properties properties) { this.properties = properties; }
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return m_6227_(state, level, pos, player, hand, hit); }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    public BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return m_7417_(state, direction, neighborState, level, pos, neighborPos); }
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return m_7898_(state, level, pos); }
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
    public RenderShape getRenderShape(BlockState state) { return m_7514_(state); }
    public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5940_(state, level, pos, context); }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5939_(state, level, pos, context); }
    /**
     * Minecraft gives an empty shape when the block has no collision; here the outline shape is
     * always used.
     */
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return getShape(state, level, pos, context); }
    public void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean moving) {}
    public void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moving) {}

    public void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moving) {
        // Minecraft also requires the state to have a block entity; here removal is asked for on
        // any change of block.
        if (!state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }

    public int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }

    public FluidState getFluidState(BlockState state) { return FluidState.EMPTY; }

    public boolean canBeReplaced(BlockState state) { return false; }

    public static class Properties {
        public ToIntFunction<BlockState> lightEmission = s -> 0;
        public static Properties of() { return new Properties(); }
        /**
         * These setters return the same object but record nothing; only light emission is kept.
         */
        public Properties noOcclusion() { return this; }
        public Properties m_60955_() { return noOcclusion(); }
        public Properties strength(float time) { return this; }
        public Properties requiresCorrectToolForDrops() { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> light) { lightEmission = light; return this; }
    }
}
