// Stand-in for Minecraft's ModelBlockRenderer: records each model drawn into the buffer source it was drawn into.
package net.minecraft.client.renderer.block;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.client.model.data.ModelData;

import org.joml.Matrix4f;

public class ModelBlockRenderer {
    public void renderModel(PoseStack.Pose pose, VertexConsumer consumer, BlockState state, BakedModel model, float red, float green, float blue,
                            int light, int overlay, ModelData modelData, RenderType renderType) {
        if (consumer instanceof MultiBufferSource.BufferSource.Buffer buffer) {
            buffer.source().record(new MultiBufferSource.BufferSource.DrawnModel("model", model.location().toString(), 1, red, green, blue, new Matrix4f(pose.pose())));
        }
    }
}
