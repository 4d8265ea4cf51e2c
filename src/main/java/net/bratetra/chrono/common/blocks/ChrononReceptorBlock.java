/*
 * Defines a block with a block entity that mounts on a floor, ceiling or wall, shaped as a centre
 * cube plus a stub reaching toward the supporting block. getConnectedDirection turns FACE and
 * FACING into the support side, and placement, survival, neighbour updates, shapes and the use
 * action all go through it. Placement keeps the first looking direction whose support holds, and a
 * later failing update from that side removes the block. Using the block while level.m_5776_() is
 * false prints the supporting block's name to standard output.
 */
package net.bratetra.chrono.common.blocks;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.bratetra.chrono.api.ChronoEntityBlock;
import net.bratetra.chrono.common.block_entities.ModBlockEntities;

import org.jetbrains.annotations.Nullable;

public class ChrononReceptorBlock extends ChronoEntityBlock {
    /**
     * For wall mounts the support sits opposite this direction; floor and ceiling mounts store the
     * placer's facing here.
     */
    public static final DirectionProperty FACING = BlockStateProperties.f_61374_;
    public static final EnumProperty<AttachFace> FACE = BlockStateProperties.f_61376_;
    /**
     * Read by getFluidState; it is false by default and set at placement from the fluid at the
     * target position.
     */
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;
    /**
     * The 3.5 to 12.5 cube shared by every outline below.
     */
    protected static final VoxelShape CENTRAL_CUBE = Block.m_49796_(3.5, 3.5, 3.5, 12.5, 12.5, 12.5);
    protected static final VoxelShape CEILING_AABB = Shapes.m_83113_(Block.m_49796_(5.0, 12.0, 5.0, 11.0, 16.0, 11.0), CENTRAL_CUBE, BooleanOp.f_82695_);
    /**
     * A 6 by 6 pixel floor stub spanning y 0 to 4 and meeting the block below, combined with the
     * centre cube into one shape.
     */
    protected static final VoxelShape FLOOR_AABB = Shapes.m_83113_(Block.m_49796_(5.0, 0.0, 5.0, 11.0, 4.0, 11.0), CENTRAL_CUBE, BooleanOp.f_82695_);
    protected static final VoxelShape NORTH_AABB = Shapes.m_83113_(Block.m_49796_(5.0, 5.0, 12.0, 11.0, 11.0, 16.0), CENTRAL_CUBE, BooleanOp.f_82695_);
    protected static final VoxelShape SOUTH_AABB = Shapes.m_83113_(Block.m_49796_(5.0, 5.0, 0.0, 11.0, 11.0, 4.0), CENTRAL_CUBE, BooleanOp.f_82695_);
    /**
     * A west-facing wall mount is supported from the east, so its stub spans x 12 to 16; the other
     * three walls follow the same pattern.
     */
    protected static final VoxelShape WEST_AABB = Shapes.m_83113_(Block.m_49796_(12.0, 5.0, 5.0, 16.0, 11.0, 11.0), CENTRAL_CUBE, BooleanOp.f_82695_);
    protected static final VoxelShape EAST_AABB = Shapes.m_83113_(Block.m_49796_(0.0, 5.0, 5.0, 4.0, 11.0, 11.0), CENTRAL_CUBE, BooleanOp.f_82695_);

    public ChrononReceptorBlock(BlockBehaviour.Properties properties) {
        super(properties.m_60955_());
        // Starts as an unwaterlogged north-facing wall mount until placement picks the actual
        // values.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH).m_61124_(FACE, AttachFace.WALL).m_61124_(WATERLOGGED, false));
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Registers the three properties that the constructor's default state and every property
        // read depend on.
        builder.m_61104_(FACING, FACE, WATERLOGGED);
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        // Attach to the first nearest-looking face that can support the block
        for (Direction direction : context.m_6232_()) {
            BlockState blockstate;
            // Looking up or down gives a ceiling or floor mount that keeps the placer's horizontal
            // facing, e.g. looking down at the ground yields FLOOR.
            if (direction.m_122434_() == Direction.Axis.Y) {
                blockstate = this.m_49966_().m_61124_(FACE, direction == Direction.UP ? AttachFace.CEILING : AttachFace.FLOOR).m_61124_(FACING, context.m_8125_());
            } else {
                // Looking at a side gives a wall mount facing the opposite way, so looking east
                // yields FACING west with the support to the east.
                blockstate = this.m_49966_().m_61124_(FACE, AttachFace.WALL).m_61124_(FACING, direction.m_122424_());
            }

            // The first candidate that passes the state's survival check wins, and later looking
            // directions are not tried.
            if (blockstate.m_60710_(context.m_43725_(), context.m_8083_())) {
                return blockstate.m_61124_(WATERLOGGED, context.m_43725_().m_6425_(context.m_8083_()).m_76170_());
            }
        }

        // Null means no direction offered support, so placement is refused.
        return null;
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        Direction direction = getConnectedDirection(state);
        // Steps one block toward the support and tests that block's face on the side pointing back
        // here.
        BlockPos attachedPos = pos.m_121945_(direction);
        return level.m_8055_(attachedPos).m_60783_(level, attachedPos, direction.m_122424_());
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos currentPos, BlockPos neighborPos) {
        // A change on the support side that fails the survival check turns the block into the
        // default state of Blocks.f_50016_; changes on other sides are passed to the parent.
        return getConnectedDirection(state) == direction && !state.m_60710_(level, currentPos) ? Blocks.f_50016_.m_49966_() : super.m_7417_(state, direction, neighborState, level, currentPos, neighborPos);
    }

    public RenderShape m_7514_(BlockState pState) {
        return RenderShape.MODEL;
    }

    /**
     * FACE selects the ceiling or floor shape directly; a wall mount then chooses by FACING, and
     * any FACING not listed falls back to the north shape.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        VoxelShape shape;
        switch (state.m_61143_(FACE)) {
            case CEILING:
                shape = CEILING_AABB;
                break;
            case FLOOR:
                shape = FLOOR_AABB;
                break;
            case WALL:
                switch (state.m_61143_(FACING)) {
                    case EAST:
                        shape = EAST_AABB;
                        break;
                    case NORTH:
                    default:
                        shape = NORTH_AABB;
                        break;
                    case SOUTH:
                        shape = SOUTH_AABB;
                        break;
                    case WEST:
                        shape = WEST_AABB;
                        break;
                }
                break;
            default:
                throw new IncompatibleClassChangeError();
        }

        return shape;
    }

    /**
     * CEILING maps to up, FLOOR to down, and WALL to the reverse of FACING; the shapes and
     * placement assume this pairing, so a change here has to be matched there.
     */
    public static Direction getConnectedDirection(BlockState state) {
        Direction direction;
        switch (state.m_61143_(FACE)) {
            case CEILING:
                direction = Direction.UP;
                break;
            case FLOOR:
                direction = Direction.DOWN;
                break;
            case WALL:
                direction = state.m_61143_(FACING).m_122424_();
                break;
            default:
                throw new IncompatibleClassChangeError();
        }

        return direction;
    }

    public VoxelShape m_5939_(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        // Collision reuses the outline, so the physical shape and the selectable shape match.
        return this.m_5940_(pState, pLevel, pPos, pContext);
    }

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player pPlayer, InteractionHand pHand, BlockHitResult pHit) {
        // Runs only when level.m_5776_() is false, and writes to standard output rather than to
        // the player.
        if (!level.m_5776_()) {
            Direction connectedDir = getConnectedDirection(state);
            // Uses the same lookup as the survival check: the block one step toward the support.
            BlockPos attachedPos = pos.m_121945_(connectedDir);
            BlockState attachedState = level.m_8055_(attachedPos);
            System.out.println("The Receptor is attached to: " + attachedState.m_60734_().m_49954_().getString());
        }

        // The return value follows level.f_46443_, whether or not anything was printed.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    public FluidState getFluidState(BlockState pState) {
        // Waterlogged states report a water source; other states defer to the parent.
        return pState.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(pState);
    }

    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        // Builds the entity from CHRONON_RECEPTOR_BLOCK_ENTITY, so that registration has to exist
        // before the block can be placed.
        return ModBlockEntities.CHRONON_RECEPTOR_BLOCK_ENTITY.get().m_155264_(pPos, pState);
    }
}
