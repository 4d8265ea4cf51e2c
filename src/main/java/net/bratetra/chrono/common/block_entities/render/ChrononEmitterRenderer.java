/*
 * Draws the emitter block entity as a small spinning cube model and, when the block entity holds
 * saved target coordinates, an animated beam from the block centre to the centre of that target
 * block. The render callback draws the cube inside its own pushed pose and restores the pose. It
 * then passes the block-local pose to renderChrononBeam, which lays out a wavy path and draws it
 * as tubes through renderBeamSegment and, for nearby cameras, two helices through renderHelix. All
 * beam geometry goes into the lightning buffer as quads.
 */
package net.bratetra.chrono.common.block_entities.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.model.data.ModelData;
import net.bratetra.chrono.common.block_entities.ChrononEmitterBlockEntity;

import org.joml.Matrix4f;

public class ChrononEmitterRenderer implements BlockEntityRenderer<ChrononEmitterBlockEntity> {
    private static final int BEAM_SIDES = 4;
    /**
     * The angle tables hold BEAM_SIDES + 1 entries so the last index repeats angle 2π (the same as
     * 0), letting renderBeamSegment read entry i + 1 for every side and close the tube; with 4
     * sides the corners sit at 0, 90, 180 and 270 degrees, giving a square prism.
     */
    private static final float[] COS_ANGLES = new float[BEAM_SIDES + 1];
    private static final float[] SIN_ANGLES = new float[BEAM_SIDES + 1];
    
    static {
        for (int i = 0; i <= BEAM_SIDES; i++) {
            float angle = (float)(2 * Math.PI * i / BEAM_SIDES);
            COS_ANGLES[i] = Mth.m_14089_(angle);
            SIN_ANGLES[i] = Mth.m_14031_(angle);
        }
    }

    /**
     * The context is not kept; the renderer holds no per-instance state.
     */
    public ChrononEmitterRenderer(BlockEntityRendererProvider.Context pContext) {
    }

    private static void renderChrononBeam(PoseStack poseStack, MultiBufferSource buffer, BlockPos startPos, 
                                        BlockPos targetPos, double distSqr, float time) {
        // Every beam piece, the helices included, goes into this one consumer.
        VertexConsumer builder = buffer.m_6299_(RenderType.m_110502_());
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // Calculate beam path
        Vec3 start = new Vec3(0.5, 0.5, 0.5); // Center of emitter
        // The end point is the target's block centre relative to the emitter block, matching the
        // pose origin at the emitter's corner; e.g. emitter at (10, 64, 10) and target at (13, 64,
        // 10) give end (3.5, 0.5, 0.5).
        Vec3 end = new Vec3(targetPos.m_123341_() - startPos.m_123341_() + 0.5, 
                           targetPos.m_123342_() - startPos.m_123342_() + 0.5, 
                           targetPos.m_123343_() - startPos.m_123343_() + 0.5);
        
        // This unit direction builds the sideways wave axis; for a beam along world Y its cross
        // product with up is near zero, which the check in the loop replaces with the X axis.
        Vec3 beamDir = end.m_82546_(start).m_82541_();
        double TWO_PI = 2.0 * Math.PI;
            
            // Animation parameters - ensure they stay within valid range
            float timeBasePulse = (float)((time * 0.25) % TWO_PI);
            float timeBaseWave1 = (float)((time * 0.15) % TWO_PI);
            float timeBaseWave2 = (float)((time * 0.5) % TWO_PI);
            float timeBaseHelix = (float)((time * 0.2) % TWO_PI);
            // The pulse swings between 0.035 and 0.065 around 0.05, repeating every 8π, about 25
            // time units.
            float pulse = 0.05F + 0.015F * Mth.m_14031_(timeBasePulse);
            
            // Determine segment count based on distance for performance optimization
            final int segments;
            // Thresholds are squared block distances: above 1024 (32 blocks) gives 4 segments,
            // above 256 (16 blocks) 8, otherwise 16; exactly 1024 falls in the 8-segment band.
            if (distSqr > 1024.0) {
                segments = 4; // far away, lower resolution
            } else if (distSqr > 256.0) {
                segments = 8; // medium distance
            } else {
                segments = 16; // close, high resolution
            }
            
            // Create a wavy beam path
            Vec3 previous = start;
            // The loop starts at i = 1 with previous set to the undisplaced start, so the beam
            // leaves the emitter centre exactly, while every later point, the last included, is
            // pushed sideways by the wave.
            for (int i = 1; i <= segments; i++) {
                // With 8 segments the points sit at t = 0.125, 0.25, ... 1.0 along the straight
                // line.
                float t = i / (float)segments;
                Vec3 current = start.m_165921_(end, t);
                // Add some sine wave motion to the path
                float wave = Mth.m_14031_(t * 8 + timeBaseWave1) * 0.15F;
                Vec3 side = beamDir.m_82537_(new Vec3(0, 1, 0));
                if (side.m_82556_() < 0.001) side = new Vec3(1, 0, 0);
                // The wave offset is at most 0.15 blocks along the normalized side axis.
                current = current.m_82549_(side.m_82541_().m_82490_(wave));
                
                // Draw main beam segment with pulsing effect
                float localRadius = pulse * (1.0F + 0.25F * Mth.m_14031_(t * 16 + timeBaseWave2));
                // The translucent outer glow is three times the local radius and is drawn before
                // the opaque white core at 0.7 times; localRadius spans 0.75 to 1.25 times the
                // pulse, so the glow radius ranges about 0.08 to 0.24 blocks.
                renderBeamSegment(matrix, builder, previous, current, localRadius * 3.0F, 0, 180, 255, 60);
                // Draw inner core with higher opacity
                renderBeamSegment(matrix, builder, previous, current, localRadius * 0.7F, 255, 255, 255, 255);
                // Each segment starts where the previous one ended, so the tubes join into one
                // continuous path.
                previous = current;
            }
            
            // Add a spiraling helix effect around the main beam - only on close beams
            if (distSqr < 1024.0) { // Only render helix for beams within 32 blocks
                // Between 16 and 32 blocks the helix uses 16 steps, closer than 16 blocks 32; at
                // 32 blocks or more it is skipped.
                int helixSegments = distSqr > 256.0 ? 16 : 32;
                renderHelix(matrix, builder, start, end, timeBaseHelix, 0.0F, helixSegments);
                // The second strand is offset by half a turn, so the two stay on opposite sides of
                // the axis.
                renderHelix(matrix, builder, start, end, timeBaseHelix, Mth.PI, helixSegments);
            }
    }

    /**
     * Draws a straight tube of BEAM_SIDES flat faces from start to end with the given radius and
     * RGBA colour, each channel 0 to 255.
     */
    private static void renderBeamSegment(Matrix4f matrix, VertexConsumer builder, Vec3 start, Vec3 end, 
                                        float radius, int r, int g, int b, int a) {
        Vec3 axis = end.m_82546_(start).m_82541_();
        Vec3 right = axis.m_82537_(new Vec3(0, 1, 0));
        // When the segment runs along Y the cross with up vanishes, so X is crossed instead to
        // still get a perpendicular.
        if (right.m_82556_() < 0.0001) {
            right = axis.m_82537_(new Vec3(1, 0, 0));
        }
        right = right.m_82541_();
        // right and up are perpendicular to the axis and to each other, forming the frame for the
        // tube's cross-section.
        Vec3 up = axis.m_82537_(right).m_82541_();

        // Scale vectors once - avoid recreating Vec3s in the loop
        float rx = (float)right.f_82479_ * radius;
        float ry = (float)right.f_82480_ * radius;
        float rz = (float)right.f_82481_ * radius;
        float ux = (float)up.f_82479_ * radius;
        float uy = (float)up.f_82480_ * radius;
        float uz = (float)up.f_82481_ * radius;
        
        float sx = (float)start.f_82479_, sy = (float)start.f_82480_, sz = (float)start.f_82481_;
        float ex = (float)end.f_82479_, ey = (float)end.f_82480_, ez = (float)end.f_82481_;

        // Each side emits one quad of four vertices (s1, s2, e2, e1), as the lightning buffer reads
        // quads.
        for (int i = 0; i < BEAM_SIDES; i++) {
            float cos1 = COS_ANGLES[i], sin1 = SIN_ANGLES[i];
            float cos2 = COS_ANGLES[i + 1], sin2 = SIN_ANGLES[i + 1];
            
            // Calculate vertex offsets
            float off1x = rx * cos1 + ux * sin1;
            float off1y = ry * cos1 + uy * sin1;
            float off1z = rz * cos1 + uz * sin1;
            float off2x = rx * cos2 + ux * sin2;
            float off2y = ry * cos2 + uy * sin2;
            float off2z = rz * cos2 + uz * sin2;
            
            // Draw a quad for this segment using cached positions
            builder.m_252986_(matrix, sx + off1x, sy + off1y, sz + off1z)
                   .m_6122_(r, g, b, a)
                   .m_5752_();
            builder.m_252986_(matrix, sx + off2x, sy + off2y, sz + off2z)
                   .m_6122_(r, g, b, a)
                   .m_5752_();
            builder.m_252986_(matrix, ex + off2x, ey + off2y, ez + off2z)
                   .m_6122_(r, g, b, a)
                   .m_5752_();
            builder.m_252986_(matrix, ex + off1x, ey + off1y, ez + off1z)
                   .m_6122_(r, g, b, a)
                   .m_5752_();
        }
    }

    /**
     * Traces a spiral of radius 0.12 around the straight start-to-end line, ignoring the wave, as
     * thin cyan tubes; phaseOffset rotates the whole strand.
     */
    private static void renderHelix(Matrix4f matrix, VertexConsumer builder, Vec3 start, Vec3 end,
                                   float timeBase, float phaseOffset, int helixSegments) {
        Vec3 dir = end.m_82546_(start).m_82541_();
        Vec3 axis1 = dir.m_82537_(new Vec3(0, 1, 0));
        if (axis1.m_82556_() < 0.001) axis1 = new Vec3(1, 0, 0);
        axis1 = axis1.m_82541_();
        Vec3 axis2 = dir.m_82537_(axis1).m_82541_();

        // previous stays null on the first pass so no tube is drawn until two points exist;
        // helixSegments + 1 points yield helixSegments tubes.
        Vec3 previous = null;
        float radius = 0.12F;
        
        for (int i = 0; i <= helixSegments; i++) {
            float t = i / (float)helixSegments;
            Vec3 center = start.m_165921_(end, t);
            // The angle advances 24 radians over the full length, about 3.8 turns whatever the
            // beam length, and timeBase turns it over time.
            float angle = t * 24 + timeBase + phaseOffset;
            float cosA = Mth.m_14089_(angle) * radius;
            float sinA = Mth.m_14031_(angle) * radius;
            Vec3 offset = axis1.m_82490_(cosA).m_82549_(axis2.m_82490_(sinA));
            Vec3 point = center.m_82549_(offset);
            if (previous != null) {
                renderBeamSegment(matrix, builder, previous, point, 0.012F, 0, 255, 255, 180);
            }
            previous = point;
        }
    }

    /**
     * The beam gets the same time value as the cube, so both animations stay in step.
     */
    @Override
    public void m_6922_(ChrononEmitterBlockEntity pBlockEntity, float pPartialTick, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight, int pPackedOverlay) {
        pPoseStack.m_85836_();

        // Translating to the centre, rotating, scaling to 0.2 and translating back shrinks the
        // model's unit cube and spins it about the block centre rather than its corner.
        pPoseStack.m_85837_(0.5, 0.5, 0.5);

        float time = pBlockEntity.m_58904_().m_46467_() + pPartialTick;
        // One full turn every 80 ticks about the first axis, half speed about the second; e.g.
        // time 20 gives 90 and 45 degrees.
        float angle = (time % 80) / 80 * 360;
        pPoseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        pPoseStack.m_252781_(Axis.f_252529_.m_252977_(angle * 0.5F));

        pPoseStack.m_85841_(0.2F, 0.2F, 0.2F);

        pPoseStack.m_85837_(-0.5, -0.5, -0.5);

        // The model is looked up by location on every frame rather than cached.
        ModelManager modelManager = Minecraft.m_91087_().m_91304_();
        ResourceLocation modelLocation = ResourceLocation.fromNamespaceAndPath("chrono", "block/ambiguous_chromacube");
        BakedModel bakedModel = modelManager.getModel(modelLocation);

        BlockRenderDispatcher blockRenderDispatcher = Minecraft.m_91087_().m_91289_();
        // No block state, white tint, empty model data; the caller's packed light and overlay pass
        // straight through.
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

        // Popping before the beam is required: beam coordinates are relative to the block corner
        // and must not inherit the cube's rotation and scale.
        pPoseStack.m_85849_();

        // Render chrono beam if we have saved coordinates
        if (pBlockEntity.hasSavedCoordinates) {
            // Camera distance picks the beam's level of detail
            double distSqr = 0.0;
            // distSqr stays 0 when the camera is not initialized, which selects the highest beam
            // detail and the helices.
            Camera camera = Minecraft.m_91087_().f_91063_.m_109153_();
            if (camera.m_90593_()) {
                // The squared distance from the emitter block position to the camera matches the
                // squared thresholds in renderChrononBeam.
                distSqr = pBlockEntity.m_58899_().m_203193_(camera.m_90583_());
            }
            renderChrononBeam(pPoseStack, pBuffer, pBlockEntity.m_58899_(), 
                             pBlockEntity.savedCoordinates, distSqr, time);
        }
    }
}
