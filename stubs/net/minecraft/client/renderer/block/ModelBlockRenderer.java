// Stand-in for Minecraft's ModelBlockRenderer: records each model drawn into the buffer source it was drawn into.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.*;
import net.minecraft.client.renderer.*;

public class ModelBlockRenderer {
    public void renderModel(PoseStack.Pose pose, VertexConsumer buffer, net.minecraft.world.level.block.state.BlockState state, net.minecraft.client.resources.model.BakedModel model, float r, float g, float b, int light, int overlay, net.minecraftforge.client.model.data.ModelData data, RenderType type) {
        MultiBufferSource.BufferSource.record(buffer, "model", model.location().toString(), 1, r, g, b, pose.pose());
    }
}
