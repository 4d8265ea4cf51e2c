/*
 * Draws a block entity each frame as two solid models placed around its block centre. The first is
 * a cube shrunk to 0.35 of a block that spins on game time and tints red while the entity reports
 * redstone power. The second is a full-size ring whose angle the entity itself advances. Each draw
 * sits inside its own save/restore pair, so the ring starts from the caller's pose and never
 * inherits the cube's spin or scale. Both models are looked up by resource location from the
 * client's model manager on every call.
 */
package net.bratetra.chrono.common.block_entities.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraftforge.client.model.data.ModelData;
import net.bratetra.chrono.common.block_entities.TemporalInoculatorBlockEntity;

public class TemporalInoculatorRenderer implements BlockEntityRenderer<TemporalInoculatorBlockEntity>{

    /**
     * No state is kept; the provider context is accepted and ignored.
     */
    public TemporalInoculatorRenderer(BlockEntityRendererProvider.Context pContext) {
    }

    @Override
    public void m_6922_(TemporalInoculatorBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        pPoseStack.m_85836_(); // Save the current matrix state

        // === 1. Render the rotating custom block model ===
        pPoseStack.m_85837_(0.5, 0.5, 0.5);

        // Adding the partial tick to the game time gives a clock that keeps moving between ticks,
        // so the spin does not step once per tick.
        float time = pBlockEntity.m_58904_().m_46467_() + pPartialTick;

        // One full turn takes 80 ticks: at time 100.5, 100.5 % 80 = 20.5, then 20.5 / 80 =
        // 0.25625, and times 360 gives 92.25 degrees.
        float angle = (time % 80f) / 80f * 360f;
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(angle));

        // The second axis turns by half of the first angle, 46.125 degrees in the example above.
        pPoseStack.m_252781_(Axis.f_252529_.m_252977_(angle * 0.5f));

        // The 0.35 scale comes before the -0.5 shift, so the model's 0 to 1 block space shrinks
        // about the centre rather than toward a corner.
        pPoseStack.m_85841_(0.35f, 0.35f, 0.35f);
        pPoseStack.m_85837_(-0.5, -0.5, -0.5);

        ModelManager modelManager = Minecraft.m_91087_().m_91304_();
        ResourceLocation modelLocation = ResourceLocation.fromNamespaceAndPath("chrono", "block/ambiguous_chromacube"); // Path to model JSON
        BakedModel bakedModel = modelManager.getModel(modelLocation);

        ResourceLocation ringModelLocation = ResourceLocation.fromNamespaceAndPath("chrono", "vfx/vfx_ring_1"); // Path to model JSON
        BakedModel ringBakedModel = modelManager.getModel(ringModelLocation);

        BlockRenderDispatcher blockRenderDispatcher  = Minecraft.m_91087_().m_91289_();

        // Both models go into the buffer obtained for RenderType.m_110451_(), with a null block
        // state and empty model data, using the light and overlay the caller passed in; green and
        // blue drop to 0 only while isRedstonePowered is set.
        blockRenderDispatcher.m_110937_().renderModel(
                pPoseStack.m_85850_(),             // Pose stack
                pBuffer.m_6299_(RenderType.m_110451_()), // Render type buffer
                null,                              // Block state (optional)
                bakedModel,                        // Baked model to render
                1.0f, pBlockEntity.isRedstonePowered?0.0f:1.0f, pBlockEntity.isRedstonePowered?0.0f:1.0f,                    // RGB (red when powered, otherwise white)
                pPackedLight,                      // Packed light
                pPackedOverlay,                    // Packed overlay
                ModelData.EMPTY,                   // Model data
                null                               // Render type (optional)
        );

        // Restores the pose saved at the start, so the ring below begins from the caller's
        // untouched transform instead of the cube's rotated and scaled one.
        pPoseStack.m_85849_();

        // === 2. Render the ring model ===
        pPoseStack.m_85836_();

        pPoseStack.m_252880_(0.5f, 0.5f, 0.5f);  // move to block center

        // The ring angle is interpolated by the partial tick between the entity's previous and
        // current values, for example previous 10, current 14 and partial 0.25 give 11 degrees, so
        // both fields have to be advanced together on the entity.
        float smoothedRingAngle = Mth.m_14179_(pPartialTick, pBlockEntity.prevRingAngle, pBlockEntity.ringAngle);

        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(smoothedRingAngle));

        // Nothing is scaled here, so the ring is drawn at full block size and turns only about
        // Axis.f_252436_ through the centre.
        pPoseStack.m_252880_(-0.5f, -0.5f, -0.5f);

        blockRenderDispatcher.m_110937_().renderModel(
                pPoseStack.m_85850_(),             // Pose stack
                pBuffer.m_6299_(RenderType.m_110451_()), // Render type buffer
                null,                              // Block state (optional)
                ringBakedModel,                        // Baked model to render
                1.0f, 1.0f, 1.0f,                    // RGB (white)
                pPackedLight,                      // Packed light
                pPackedOverlay,                    // Packed overlay
                ModelData.EMPTY,                   // Model data
                null                               // Render type (optional)
        );

        // This final restore leaves the stack at the same depth the caller handed in.
        pPoseStack.m_85849_();


    }
}
