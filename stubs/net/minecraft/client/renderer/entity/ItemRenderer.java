// Stand-in for Minecraft's ItemRenderer: records each non-empty item drawn into a recording buffer source.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.joml.Matrix4f;

public class ItemRenderer {
    public void renderStatic(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        if (stack.isEmpty() || !(bufferSource instanceof MultiBufferSource.BufferSource source)) return;
        source.record(new MultiBufferSource.BufferSource.DrawnModel("item", stack.getItem().toString(), stack.getCount(), 1, 1, 1, new Matrix4f(poseStack.last().pose())));
    }

    public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack, MultiBufferSource bufferSource, Level level, int seed) {
        renderStatic(stack, context, light, overlay, poseStack, bufferSource, level, seed);
    }
}
