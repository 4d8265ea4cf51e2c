// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.*;
import java.util.*;

public class Shapes {
    public static VoxelShape block() { return box(0, 0, 0, 1, 1, 1); }
    /**
     * This stub reorders swapped corners, while Minecraft throws when a min exceeds its max.
     */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); }

    public static VoxelShape join(VoxelShape a, VoxelShape b, BooleanOp op) {
        if (op != BooleanOp.OR) throw new UnsupportedOperationException("only OR is supported");
        List<AABB> boxes = new ArrayList<>(a.toAabbs());
        boxes.addAll(b.toAabbs());
        return new VoxelShape(boxes);
    }

    public static VoxelShape m_83113_(VoxelShape a, VoxelShape b, BooleanOp op) { return join(a, b, op); }
}
