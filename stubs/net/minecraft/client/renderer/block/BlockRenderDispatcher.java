// Stand-in for Minecraft's BlockRenderDispatcher: single blocks with a model render shape are recorded as drawn, white.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.state.BlockState;

import org.joml.Matrix4f;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public ModelBlockRenderer getModelRenderer() { return modelRenderer; }
    public ModelBlockRenderer m_110937_() { return getModelRenderer(); }

    public void renderSingleBlock(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay) {
        if (state.getBlock().getRenderShape(state) != RenderShape.MODEL) return;
        VertexConsumer consumer = bufferSource.getBuffer(RenderType.solid());
        if (consumer instanceof MultiBufferSource.BufferSource.Buffer buffer) {
            buffer.source().record(new MultiBufferSource.BufferSource.DrawnModel("block", state.toString(), 1, 1, 1, 1, new Matrix4f(poseStack.last().pose())));
        }
    }

    public void m_110912_(BlockState state, PoseStack poseStack, MultiBufferSource bufferSource, int light, int overlay) {
        renderSingleBlock(state, poseStack, bufferSource, light, overlay);
    }
}
