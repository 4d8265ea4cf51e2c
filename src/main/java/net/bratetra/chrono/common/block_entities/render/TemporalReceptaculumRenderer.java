/*
 * Draws a block entity as one solid cube model, shrunk to 0.35 of a block and spun about two axes
 * around the block centre. The motion depends only on level game time, so every such entity in a
 * level shows the same phase. The model is always drawn white and is looked up by resource
 * location on each call.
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
import net.minecraftforge.client.model.data.ModelData;
import net.bratetra.chrono.common.block_entities.TemporalReceptaculumBlockEntity;

public class TemporalReceptaculumRenderer implements BlockEntityRenderer<TemporalReceptaculumBlockEntity> {

    /**
     * No state is kept; the context is unused.
     */
    public TemporalReceptaculumRenderer(BlockEntityRendererProvider.Context pContext) {

    }

    @Override
    public void m_6922_(TemporalReceptaculumBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {

        pPoseStack.m_85836_(); // Save the current matrix state

        // === 1. Render the rotating custom block model ===
        pPoseStack.m_85837_(0.5, 0.5, 0.5);

        // Adding the partial tick to the game time keeps the spin smooth between ticks.
        float time = pBlockEntity.m_58904_().m_46467_() + pPartialTick;

        // A full turn takes 80 ticks: at time 40.0 the angle is 40 / 80 * 360 = 180 degrees, and
        // the second axis below gets half of that, 90.
        float angle = (time % 80f) / 80f * 360f;
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(angle));

        pPoseStack.m_252781_(Axis.f_252529_.m_252977_(angle * 0.5f));

        // Scaling before shifting back by -0.5 shrinks the model about the block centre; swapping
        // the two steps would shrink it toward a corner.
        pPoseStack.m_85841_(0.35f, 0.35f, 0.35f);
        pPoseStack.m_85837_(-0.5, -0.5, -0.5);

        ModelManager modelManager = Minecraft.m_91087_().m_91304_();
        ResourceLocation modelLocation = ResourceLocation.fromNamespaceAndPath("chrono", "block/ambiguous_chromacube"); // Path to model JSON
        BakedModel bakedModel = modelManager.getModel(modelLocation);

        BlockRenderDispatcher blockRenderDispatcher  = Minecraft.m_91087_().m_91289_();

        // Draws into the buffer for RenderType.m_110451_() with a null block state and empty model
        // data, reusing the caller's light and overlay.
        blockRenderDispatcher.m_110937_().renderModel(
                pPoseStack.m_85850_(),             // Pose stack
                pBuffer.m_6299_(RenderType.m_110451_()), // Render type buffer
                null,                              // Block state (optional)
                bakedModel,                        // Baked model to render
                1.0f, 1.0f, 1.0f,                    // RGB (white)
                pPackedLight,                      // Packed light
                pPackedOverlay,                    // Packed overlay
                ModelData.EMPTY,                   // Model data
                null                               // Render type (optional)
        );

        // Restores the saved pose, leaving the stack at the depth the caller handed in.
        pPoseStack.m_85849_();

    }
}
