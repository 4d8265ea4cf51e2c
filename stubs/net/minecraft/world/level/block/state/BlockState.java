// Stand-in for Minecraft's BlockState (StateHolder folded in): a block with property values.
package net.minecraft.world.level.block.state;

import net.minecraft.core.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.phys.*;
import net.minecraft.world.phys.shapes.*;
import java.util.*;
import java.util.stream.*;

public class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
        this.owner = owner;
        this.values = values;
    }

    public Block getBlock() { return owner; }
    public Block m_60734_() { return getBlock(); }
    public boolean is(Block block) { return owner == block; }
    public boolean isAir() { return owner == Blocks.AIR; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property.getName() + " as it does not exist in " + owner);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property.getName() + " as it does not exist in " + owner);
        // Unlike Minecraft, the value is not checked against the property's allowed values, and
        // each call builds a new state instead of returning a shared one, so states must be
        // compared with equals, not ==.
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        return new BlockState(owner, copy);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) { return getValue(property); }
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) { return setValue(property, value); }

    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
        return owner instanceof EntityBlock eb ? eb.getTicker(level, this, type) : null;
    }

    public <T extends BlockEntity> BlockEntityTicker<T> m_155944_(Level level, BlockEntityType<T> type) { return getTicker(level, type); }
    public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }
    public boolean m_60710_(LevelReader level, BlockPos pos) { return canSurvive(level, pos); }

    /** Sturdy when the shape covers the whole face (a full box). */
    public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction direction) {
        // The direction is ignored and only one box spanning the whole cube counts; Minecraft
        // checks whether the face on that side is fully covered, so shapes such as slabs can be
        // sturdy on one side.
        for (AABB box : getShape(level, pos).toAabbs()) {
            if (box.minX <= 0 && box.minY <= 0 && box.minZ <= 0 && box.maxX >= 1 && box.maxY >= 1 && box.maxZ >= 1) return true;
        }
        return false;
    }

    public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) { return isFaceSturdy(level, pos, direction); }
    public VoxelShape getShape(BlockGetter level, BlockPos pos) { return owner.getShape(this, level, pos, CollisionContext.empty()); }
    public int getLightEmission(BlockGetter level, BlockPos pos) { return owner.properties().lightEmission.applyAsInt(this); }
    public FluidState getFluidState() { return owner.getFluidState(this); }
    public boolean canBeReplaced() { return owner.canBeReplaced(this); }
    public int getSignal(BlockGetter level, BlockPos pos, Direction direction) { return owner.getSignal(this, level, pos, direction); }
    public InteractionResult use(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return owner.use(this, level, hit.getBlockPos(), player, hand, hit); }
    public void onPlace(Level level, BlockPos pos, BlockState old, boolean moving) { owner.onPlace(this, level, pos, old, moving); }
    public void onRemove(Level level, BlockPos pos, BlockState newState, boolean moving) { owner.onRemove(this, level, pos, newState, moving); }
    public void neighborChanged(Level level, BlockPos pos, Block neighbor, BlockPos neighborPos, boolean moving) { owner.neighborChanged(this, level, pos, neighbor, neighborPos, moving); }

    public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return owner.updateShape(this, direction, neighborState, level, pos, neighborPos);
    }

    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.owner == owner && s.values.equals(values); }
    @Override public int hashCode() { return owner.hashCode() * 31 + values.hashCode(); }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public String toString() {
        String props = values.entrySet().stream().map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName(e.getValue())).collect(Collectors.joining(","));
        // Minecraft prints the block as Block{id}; this prints only the id before the bracketed
        // properties.
        return owner.getId() + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
