// Stand-in for Minecraft's BlockEntityRenderer: the host calls render, which reaches an override of either name.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;

public interface BlockEntityRenderer<T extends net.minecraft.world.level.block.entity.BlockEntity> {
    default void render(T be, float partialTick, PoseStack ps, MultiBufferSource buffers, int light, int overlay) { m_6922_(be, partialTick, ps, buffers, light, overlay); }
    default void m_6922_(T be, float partialTick, PoseStack ps, MultiBufferSource buffers, int light, int overlay) {}
}
