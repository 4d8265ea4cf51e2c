/*
 * Draws the receptor block entity as the same small cube model the emitter uses, spinning at the
 * block centre, with no beam. The render callback pushes a pose, builds the transform, draws the
 * model and pops the pose, so nothing leaks into the caller's pose stack.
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
import net.bratetra.chrono.common.block_entities.ChrononReceptorBlockEntity;

public class ChrononReceptorRenderer implements BlockEntityRenderer<ChrononReceptorBlockEntity> {

    /**
     * The context is unused and no state is kept.
     */
    public ChrononReceptorRenderer(BlockEntityRendererProvider.Context pContext) {
    }

    @Override
    public void m_6922_(ChrononReceptorBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        pPoseStack.m_85836_();

        // The order matters: centre, rotate, scale to 0.2, translate back, so the cube spins about
        // the block centre at a fifth of block size.
        pPoseStack.m_85837_(0.5, 0.5, 0.5);

        float time = pBlockEntity.m_58904_().m_46467_() + pPartialTick;
        // One turn every 80 ticks on the first axis, half speed on the second; time 40 gives 180
        // and 90 degrees.
        float angle = (time % 80) / 80 * 360;
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        pPoseStack.m_252781_(Axis.f_252529_.m_252977_(angle * 0.5F));

        pPoseStack.m_85841_(0.2F, 0.2F, 0.2F);

        pPoseStack.m_85837_(-0.5, -0.5, -0.5);

        ModelManager modelManager = Minecraft.m_91087_().m_91304_();
        ResourceLocation modelLocation = ResourceLocation.fromNamespaceAndPath("chrono", "block/ambiguous_chromacube");
        BakedModel bakedModel = modelManager.getModel(modelLocation);

        BlockRenderDispatcher blockRenderDispatcher = Minecraft.m_91087_().m_91289_();
        // Drawn with no block state, untinted, using the caller's light and overlay.
        blockRenderDispatcher.m_110937_().renderModel(
                pPoseStack.m_85850_(),
                pBuffer.m_6299_(RenderType.m_110451_()),
                null,
                bakedModel,
                1.0F,
                1.0F,
                1.0F,
                pPackedLight,
                pPackedOverlay,
                ModelData.EMPTY,
                null
        );

        // Restores the pose pushed at the start.
        pPoseStack.m_85849_();
    }
}
