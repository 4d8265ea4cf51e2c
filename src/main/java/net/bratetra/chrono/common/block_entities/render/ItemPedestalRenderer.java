/*
 * Draws the single item held in slot 0 of the pedestal's item handler, hovering about one block
 * above the pedestal's origin while it bobs up and down and spins around the vertical axis; all
 * motion comes from world game time plus the partial tick.
 */
package net.bratetra.chrono.common.block_entities.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.bratetra.chrono.common.block_entities.ItemPedestalBlockEntity;

public class ItemPedestalRenderer implements BlockEntityRenderer<ItemPedestalBlockEntity> {
    public ItemPedestalRenderer(BlockEntityRendererProvider.Context context) {
    }

    @Override
    public void m_6922_(ItemPedestalBlockEntity blockEntity, float partialTick, PoseStack poseStack,
                      MultiBufferSource bufferSource, int packedLight, int packedOverlay) {

        ItemStack itemStack = blockEntity.getItemStackHandler().getStackInSlot(0);

        // An empty slot returns before the pose push, so there is nothing to pop.
        if (itemStack.m_41619_())
            return;

        // The assert only runs with assertions enabled; otherwise a null level fails at the next
        // line.
        assert blockEntity.m_58904_() != null;
        float time = blockEntity.m_58904_().m_46467_() + partialTick;

        poseStack.m_85836_();
        // Height bobs within 1/15 block around y = 1.0, one cycle every 20π ticks (about 63).
        poseStack.m_85837_(0.5, 1.0f + (Mth.m_14031_(time / 10.0f) / 15.0f), 0.5);

        // At 2 degrees per tick the item turns fully once every 180 ticks.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 2.0f));

        poseStack.m_85841_(0.5f, 0.5f, 0.5f);

        // Light is looked up from the level through LevelRenderer at a position taken from the
        // block entity, not from the packedLight passed in.
        Minecraft.m_91087_().m_91291_().m_269128_(
            itemStack,
            ItemDisplayContext.FIXED,
        LevelRenderer.m_109541_(blockEntity.m_58904_(), blockEntity.m_58899_().m_7494_()),
                packedOverlay,
                poseStack,
                bufferSource,
                blockEntity.m_58904_(),
                0
        );

        poseStack.m_85849_();
    }
}
