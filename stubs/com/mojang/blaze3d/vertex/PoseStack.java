// Stand-in for Minecraft's PoseStack: a stack of real JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.*;
import org.joml.*;

public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>(List.of(new Pose(new Matrix4f())));
    public void translate(double x, double y, double z) { translate((float) x, (float) y, (float) z); }
    public void translate(float x, float y, float z) { last().pose.translate(x, y, z); }
    public void scale(float x, float y, float z) { last().pose.scale(x, y, z); }
    public void mulPose(Quaternionf q) { last().pose.rotate(q); }
    public void pushPose() { stack.add(new Pose(new Matrix4f(last().pose))); }
    public void popPose() { stack.removeLast(); }
    public Pose last() { return stack.getLast(); }
    public boolean clear() { return stack.size() == 1; }
    public void m_85837_(double x, double y, double z) { translate(x, y, z); }
    public void m_252880_(float x, float y, float z) { translate(x, y, z); }
    public void m_85841_(float x, float y, float z) { scale(x, y, z); }
    public void m_252781_(Quaternionf q) { mulPose(q); }
    public void m_85836_() { pushPose(); }
    public void m_85849_() { popPose(); }
    public Pose m_85850_() { return last(); }
    /**
     * Pose here holds only the position matrix; Minecraft's Pose also carries a normal matrix,
     * which scale and rotations update.
     */
    public record Pose(Matrix4f pose) { public Matrix4f m_252922_() { return pose(); } }
}
