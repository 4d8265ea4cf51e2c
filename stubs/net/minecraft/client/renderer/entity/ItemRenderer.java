// Stand-in for Minecraft's ItemRenderer: records each non-empty item drawn into a recording buffer source.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
    /**
     * Records only item and count; context, light, overlay, level and seed are ignored.
     */
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack ps, MultiBufferSource buffers, Level level, int seed) {
        if (!stack.isEmpty()) MultiBufferSource.BufferSource.record(buffers, "item", stack.getItem().toString(), stack.getCount(), 1, 1, 1, ps.last().pose());
    }
    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack ps, MultiBufferSource buffers, Level level, int seed) { renderStatic(stack, context, light, overlay, ps, buffers, level, seed); }
}
