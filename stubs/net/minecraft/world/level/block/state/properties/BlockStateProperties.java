// Stand-in for Minecraft's BlockStateProperties.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.*;

public class BlockStateProperties {
    /**
     * Lists north, south, west, east, an order unlike Minecraft's horizontal plane of north, east,
     * south, west.
     */
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST);
    public static final EnumProperty<AttachFace> ATTACH_FACE = EnumProperty.create("face", AttachFace.class);
    public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");
    public static final DirectionProperty f_61374_ = HORIZONTAL_FACING;
    public static final EnumProperty<AttachFace> f_61376_ = ATTACH_FACE;
    public static final BooleanProperty f_61362_ = WATERLOGGED;
}
