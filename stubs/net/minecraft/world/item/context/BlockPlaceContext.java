// Stand-in for Minecraft's BlockPlaceContext: the position a block goes to and the directions to try.
package net.minecraft.world.item.context;

import net.minecraft.core.*;
import java.util.*;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.hitResult);
        replaceClicked = context.getLevel().getBlockState(context.getClickedPos()).canBeReplaced();
    }

    @Override
    public BlockPos getClickedPos() { return replaceClicked ? super.getClickedPos() : super.getClickedPos().relative(getClickedFace()); }

    @Override
    public BlockPos m_8083_() { return getClickedPos(); }
    public boolean canPlace() { return getLevel().getBlockState(getClickedPos()).canBeReplaced(); }

    /** The face clicked through first (the block clicked on), then the player's view order. */
    public Direction[] getNearestLookingDirections() {
        Set<Direction> dirs = new LinkedHashSet<>();
        if (!replaceClicked) dirs.add(getClickedFace().getOpposite());
        dirs.add(Direction.DOWN);
        dirs.add(getHorizontalDirection());
        for (Direction d : Direction.values()) dirs.add(d);
        return dirs.toArray(new Direction[0]);
    }

    public Direction[] m_6232_() { return getNearestLookingDirections(); }
}
