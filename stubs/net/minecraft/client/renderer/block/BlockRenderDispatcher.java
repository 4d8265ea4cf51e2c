// Stand-in for Minecraft's BlockRenderDispatcher: single blocks with a model render shape are recorded as drawn, white.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.*;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();
    public ModelBlockRenderer getModelRenderer() { return modelRenderer; }
    public ModelBlockRenderer m_110937_() { return getModelRenderer(); }
    /**
     * Ignores light and overlay and emits no quads; shapes other than MODEL are skipped.
     */
    public void renderSingleBlock(BlockState state, PoseStack ps, MultiBufferSource buffers, int light, int overlay) {
        if (state.getBlock().getRenderShape(state) == net.minecraft.world.level.block.RenderShape.MODEL) MultiBufferSource.BufferSource.record(buffers.getBuffer(RenderType.solid()), "block", state.toString(), 1, 1, 1, 1, ps.last().pose());
    }
    public void m_110912_(BlockState state, PoseStack ps, MultiBufferSource buffers, int light, int overlay) { renderSingleBlock(state, ps, buffers, light, overlay); }
}
