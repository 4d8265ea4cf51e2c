/*
 * Draws a spinning cube model at the centre of the temporal absorber, tinted by how full its
 * time-flux store is. Each frame it moves to the block centre, rotates on Y and X, scales down,
 * and moves back by half a unit so the rotation and scaling pivot on the model's centre. It then
 * fetches the baked model by resource location, turns the flux-to-capacity fraction into an RGB
 * colour with ChronoHelpers.lerpColor, and renders the model with that tint.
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
import net.minecraft.core.Vec3i;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.model.data.ModelData;
import net.bratetra.chrono.common.block_entities.TemporalAbsorberBlockEntity;
import net.bratetra.chrono.helper.ChronoHelpers;

public class TemporalAbsorberRenderer
        implements BlockEntityRenderer<TemporalAbsorberBlockEntity> {

    public TemporalAbsorberRenderer(BlockEntityRendererProvider.Context context) {}

    @Override
    public void m_6922_(TemporalAbsorberBlockEntity blockEntity, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        poseStack.m_85836_();

        poseStack.m_85837_(0.5, 0.5, 0.5);
        // The level is read without a null check.
        float time = blockEntity.m_58904_().m_46467_() + partialTick;

        // One full Y turn every 80 ticks, X rotates at half that speed
        float angle = (time % 80) / 80f * 360;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(angle * 0.5f));

        poseStack.m_85841_(0.35f, 0.35f, 0.35f);
        poseStack.m_85837_(-0.5, -0.5, -0.5);

        // Float division keeps the fraction from truncating; for example, 500 flux of 1000
        // capacity gives 0.5.
        float timeFluxPercentage = ((float) blockEntity.getTimeFluxHandler().getTimeFlux() / (float) blockEntity.getTimeFluxHandler().getCapacity());
        ModelManager modelManager = Minecraft.m_91087_().m_91304_();

        // The model is fetched from the model manager again on every frame rather than cached.
        ResourceLocation modelLocation = ResourceLocation.fromNamespaceAndPath("chrono", "block/ambiguous_chromacube");
        BakedModel bakedModel = modelManager.getModel(modelLocation);
        BlockRenderDispatcher blockRenderDispatcher = Minecraft.m_91087_().m_91289_();
        // The two RGB triples and the fill fraction go to lerpColor, which returns components in
        // the 0 to 255 range.
        Vec3i color = ChronoHelpers.lerpColor(143, 255, 143, 255, 143, 143, timeFluxPercentage);
        // Colour components are divided by 255 because renderModel takes 0 to 1 tint values.
        blockRenderDispatcher.m_110937_().renderModel(
                poseStack.m_85850_(),
                bufferSource.m_6299_(RenderType.m_110451_()),
                null,
                bakedModel,
                (float) color.m_123341_() / 255f,
                (float) color.m_123342_() / 255f,
                (float) color.m_123343_() / 255f,
                packedLight,
                packedOverlay,
                ModelData.EMPTY,
                null
        );

        poseStack.m_85849_();

    }
}
