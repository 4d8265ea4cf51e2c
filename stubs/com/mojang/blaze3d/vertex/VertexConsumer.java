// Stand-in for Minecraft's VertexConsumer (the recording buffers only count vertices).
package com.mojang.blaze3d.vertex;

import org.joml.Matrix4f;

/**
 * Lacks Minecraft's texture, light, overlay and normal vertex calls.
 */
public interface VertexConsumer {
    VertexConsumer vertex(Matrix4f m, float x, float y, float z);
    VertexConsumer color(int r, int g, int b, int a);
    void endVertex();
    default VertexConsumer m_252986_(Matrix4f m, float x, float y, float z) { return vertex(m, x, y, z); }
    default VertexConsumer m_6122_(int r, int g, int b, int a) { return color(r, g, b, a); }
    default void m_5752_() { endVertex(); }
}
