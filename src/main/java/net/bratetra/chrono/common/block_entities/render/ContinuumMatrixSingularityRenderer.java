package net.bratetra.chrono.common.block_entities.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.bratetra.chrono.common.block_entities.ContinuumMatrixSingularityBlockEntity;
import net.bratetra.chrono.common.blocks.ModBlocks;
import net.bratetra.chrono.common.custom.ContinuumMatrixAnimation;

/**
 * Draws the singularity by rendering the default state of TEMPORAL_ABSORBER many times under
 * different transforms, picked by the block entity's current animation. The animation-change
 * bookkeeping (lastAnimation, prevAnimation, animStartTime) lives on the block entity and is
 * written here every frame, so each block tracks its own transition.
 */
public class ContinuumMatrixSingularityRenderer implements BlockEntityRenderer<ContinuumMatrixSingularityBlockEntity> {
    private final BlockRenderDispatcher blockRenderDispatcher;
    private final BlockState fancyDefaultBlockState;

    public ContinuumMatrixSingularityRenderer(BlockEntityRendererProvider.Context context) {
        this.blockRenderDispatcher = context.m_173584_();
        // Resolved once when the renderer is built, so the registry entry must already be
        // available by then. Every animation draws this one state.
        this.fancyDefaultBlockState = ModBlocks.TEMPORAL_ABSORBER.get().m_49966_();
    }

    @Override
    public void m_6922_(ContinuumMatrixSingularityBlockEntity blockEntity, float partialTick, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight, int packedOverlay) {
        Level level = blockEntity.m_58904_();
        if (level == null)
            return;

        ContinuumMatrixAnimation currentAnimation = blockEntity.getCurrentAnimation();

        // Initialize animation tracking if needed
        if (blockEntity.lastAnimation == null) {
            // Seeding both fields with the same value means no change is detected on the first
            // frame. Whether a transition plays then depends only on the existing animStartTime.
            blockEntity.lastAnimation = currentAnimation;
            blockEntity.prevAnimation = currentAnimation;
        }

        // Track animation changes
        if (currentAnimation != blockEntity.lastAnimation) {
            blockEntity.prevAnimation = blockEntity.lastAnimation;
            blockEntity.lastAnimation = currentAnimation;
            // Adding partialTick makes progress start at exactly 0 on the frame the change is
            // seen, not at the previous tick boundary.
            blockEntity.animStartTime = level.m_46467_() + partialTick;
        }

        // Calculate transition progress (0-1)
        double timeSinceChange = (level.m_46467_() + partialTick) - blockEntity.animStartTime;
        // With a 20 tick duration, 10 ticks after a change progress is 10 / 20 = 0.5. That is the
        // switch point from shrinking the old animation to growing the new one.
        float progress = (float) Math.min(1.0f, timeSinceChange / TRANSITION_DURATION);

        poseStack.m_85836_(); // Save the current pose state

        // Handle transition between animations
        if (progress < 1.0f && blockEntity.prevAnimation != null && blockEntity.shouldTransition) {
            renderTransition(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay,
                    level, blockEntity.prevAnimation, blockEntity.lastAnimation, progress);
        } else {
            // Normal rendering when transition is complete
            renderAnimation(currentAnimation, blockEntity, partialTick, poseStack,
                    bufferSource, packedLight, packedOverlay, level);
        }

        poseStack.m_85849_(); // Restore pose state
    }

    private void renderTransition(ContinuumMatrixSingularityBlockEntity blockEntity, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
            int packedOverlay, Level level, ContinuumMatrixAnimation from,
            ContinuumMatrixAnimation to, float progress) {

        // Both halves reach scale 0 at progress 0.5, so the swap from old to new happens while
        // nothing is visible.
        if (progress < 0.5f) {
            // Fade out old animation (scale down)
            float subProgress = progress * 2.0f; // Scale to 0-1 for first half
            // Example: progress 0.25 gives subProgress 0.5 and scale 1 - 0.25 = 0.75. The shrink
            // starts slowly and speeds up.
            float scale = 1.0f - (float) Math.pow(subProgress, 2.0f); // Quadratic easing out

            poseStack.m_85836_();
            // Moving to the centre, scaling, then moving back makes the scale pivot on the block
            // centre, not on its corner.
            poseStack.m_85837_(0.5, 0.5, 0.5); // Center
            poseStack.m_85841_(scale, scale, scale); // Scale down
            poseStack.m_85837_(-0.5, -0.5, -0.5); // Re-center
            renderAnimation(from, blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay, level);
            poseStack.m_85849_();

        } else {
            // Fade in new animation (scale up)
            float subProgress = (progress - 0.5f) * 2.0f; // Scale to 0-1 for second half
            // Example: progress 0.625 gives subProgress 0.25 and scale 0.5. The growth is fast at
            // first and slows near full size.
            float scale = (float) Math.pow(subProgress, 0.5f); // Square root easing out

            poseStack.m_85836_();
            poseStack.m_85837_(0.5, 0.5, 0.5); // Center
            poseStack.m_85841_(scale, scale, scale); // Scale up
            poseStack.m_85837_(-0.5, -0.5, -0.5); // Re-center
            renderAnimation(to, blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay, level);
            poseStack.m_85849_();
        }
    }

    private void renderAnimation(ContinuumMatrixAnimation animation,
            ContinuumMatrixSingularityBlockEntity blockEntity,
            float partialTick, PoseStack poseStack,
            MultiBufferSource bufferSource, int packedLight,
            int packedOverlay, Level level) {

        // A null animation throws NullPointerException here. Any value not listed falls to default
        // and draws nothing.
        switch (animation) {
            case IDLE:
                renderIdleAnimation(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay,
                        level);
                break;
            case UNSTABLE:
                renderUnstableAnimation(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay,
                        level);
                break;
            case CIRCLE:
                renderSpinningAnimation(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay,
                        level);
                break;
            case CRAFTING:
                renderCraftingAnimation(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay,
                        level);
                break;
            case RUBIKS:
                renderRubiksAnimation(blockEntity, partialTick, poseStack, bufferSource, packedLight, packedOverlay,
                        level);
                break;
            default:
                break;
        }
    }

    private void renderSpinningAnimation(ContinuumMatrixSingularityBlockEntity blockEntity, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource,
            int packedLight, int packedOverlay, Level level) {
        // Circular spinning animation
        float time = (level.m_46467_() + partialTick) * 2.0f;
        float blockScale = 0.3f;

        for (int i = 0; i < 8; i++) {
            poseStack.m_85836_();

            double angle = Math.toRadians((i * 45) + time);
            double x = Math.sin(angle) * 1.0f;
            double z = Math.cos(angle) * 1.0f;

            poseStack.m_85837_(0.5 + x, 0.5, 0.5 + z);
            poseStack.m_85841_(blockScale, blockScale, blockScale);
            // Applied after the scale, this centres the unit block model on the chosen point, with
            // edge length blockScale.
            poseStack.m_85837_(-0.5, -0.5, -0.5);

            blockRenderDispatcher.m_110912_(
                    fancyDefaultBlockState,
                    poseStack,
                    bufferSource,
                    packedLight,
                    packedOverlay);

            poseStack.m_85849_();
        }
    }

    private void renderUnstableAnimation(ContinuumMatrixSingularityBlockEntity blockEntity, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource,
            int packedLight, int packedOverlay, Level level) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);

        // Fast multi-axis rotation
        long time = level.m_46467_();
        float spinSpeed = 4f;
        // 4 degrees per tick. The three axes turn at 1, 0.7 and 0.3 times this rate, so the
        // combined orientation rarely repeats.
        float angle = (time + partialTick) * spinSpeed;

        // Rotate on multiple axes for "unstable" look
        poseStack.m_252781_(Axis.f_252436_.m_252977_(angle));
        poseStack.m_252781_(Axis.f_252403_.m_252977_(angle * 0.7f));
        poseStack.m_252781_(Axis.f_252529_.m_252977_(angle * 0.3f));

        // Base scale
        float scale = 0.5f;
        poseStack.m_85841_(scale, scale, scale);

        // Pulsing spacing between the blocks
        float pulse = 1 + (float) Math.sin(Math.toRadians(angle * 2)) * 0.5f;
        float spacing = 0.5f + (pulse * 1);
        // Half the spacing is subtracted so the two positions per axis are -spacing/2 and
        // +spacing/2, centred on the pivot.
        float offset = -(spacing * 0.5f);

        for (int x = 0; x < 2; x++) {
            for (int y = 0; y < 2; y++) {
                for (int z = 0; z < 2; z++) {
                    poseStack.m_85836_();

                    poseStack.m_252880_(
                            offset + x * spacing,
                            offset + y * spacing,
                            offset + z * spacing);

                    // With 0.6-sized blocks, the smallest spacing of 1.0 still leaves a 0.4 gap
                    // between them.
                    poseStack.m_85841_(0.6f, 0.6f, 0.6f);
                    poseStack.m_85837_(-0.5, -0.5, -0.5);

                    blockRenderDispatcher.m_110912_(
                            fancyDefaultBlockState,
                            poseStack,
                            bufferSource,
                            packedLight,
                            packedOverlay);

                    poseStack.m_85849_();
                }
            }
        }

        poseStack.m_85849_();
    }

    private void renderIdleAnimation(ContinuumMatrixSingularityBlockEntity blockEntity, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
            int packedOverlay, Level level) {
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);

        // Complex rotation with multiple axes for stable, powerful look
        long time = level.m_46467_();
        float spinSpeed = 1.0f;
        float angle = (time + partialTick) * spinSpeed;

        // Primary rotation on Y-axis with slight wobble on X and Z
        poseStack.m_252781_(Axis.f_252436_.m_252977_(angle)); // Y-axis rotation
        // The fixed 45 degree tilt sits between the two time-based rotations. Moving it changes
        // which axis the X rotation turns about.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(45)); // Slight fixed tilt on Z
        poseStack.m_252781_(Axis.f_252529_.m_252977_(angle * 0.5f)); // Slower X-axis rotation

        // Subtle scale pulsing for stability effect
        float scale = 0.35f * (1.0f + (float) Math.sin(Math.toRadians(angle * 1.2)) / 4.0f);
        poseStack.m_85841_(scale, scale, scale);

        // Render a 2x2x2 grid of blocks for a more dense core
        float spacing = 1.3f; // Tighter spacing for more cohesive group
        // Blocks of 0.8 at 1.3 spacing leave a 0.5 gap in scaled units. The negative offset keeps
        // the 2x2x2 grid centred.
        float offset = -(spacing * 0.5f);

        for (int x = 0; x < 2; x++) {
            for (int y = 0; y < 2; y++) {
                for (int z = 0; z < 2; z++) {
                    poseStack.m_85836_();

                    poseStack.m_252880_(
                            offset + x * spacing,
                            offset + y * spacing,
                            offset + z * spacing);

                    // Slightly larger blocks for more impact
                    poseStack.m_85841_(0.8f, 0.8f, 0.8f);
                    poseStack.m_85837_(-0.5, -0.5, -0.5);

                    blockRenderDispatcher.m_110912_(
                            fancyDefaultBlockState,
                            poseStack,
                            bufferSource,
                            packedLight,
                            packedOverlay);

                    poseStack.m_85849_();
                }
            }
        }

        poseStack.m_85849_();
    }

    private void renderCraftingAnimation(ContinuumMatrixSingularityBlockEntity blockEntity, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource,
            int packedLight, int packedOverlay, Level level) {
        // Calculate crafting progress (0.0 to 1.0)
        float progress = (float) blockEntity.craftingTicks / (float) blockEntity.maxCraftingTicks;
        float time = level.m_46467_() + partialTick;

        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);

        // Only do compression effect up until 92% progress, then explode
        if (progress < 0.92f) {
            // Compression effect - inward swirling blocks
            float compressionProgress = 0.0f;
            // Phases: up to 0.8 the rings shrink, from 0.8 to 0.92 they compress, and from 0.92 to
            // 1 they explode. For example, progress 0.86 gives compressionProgress 0.5.
            if (progress > 0.8f) {
                // Start compression effect at 80% progress, complete by 92%
                compressionProgress = (progress - 0.8f) / 0.12f;
            }

            // Rending concentric rings of blocks with increasing rotation speed
            for (int ring = 0; ring < 3; ring++) {
                poseStack.m_85836_();

                // Different rotation axes for each ring creates visual complexity
                switch (ring) {
                    // Each ring's whole frame turns about a different axis, at 2, 3 and 4 degrees
                    // per tick. Compression adds up to 200, 250 and 300 degrees on top.
                    case 0:
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(time * 2.0f + compressionProgress * 200.0f));
                        break;
                    case 1:
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 3.0f + compressionProgress * 250.0f));
                        break;
                    case 2:
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(time * 4.0f + compressionProgress * 300.0f));
                        break;
                }

                // Number of blocks in each ring
                int blocksPerRing = 8;
                for (int i = 0; i < blocksPerRing; i++) {
                    // Within its ring, each block also orbits at 4, 6 or 8 degrees per tick,
                    // depending on the ring index.
                    float angle = ((360.0f / blocksPerRing) * i) + (time * (4 + ring * 2));
                    // Radius shrinks as progress increases (compression effect)
                    float radius;
                    if (progress < 0.8f) {
                        // Shrinks linearly from 2.5 to 0.9 at progress 0.8. The compression branch
                        // also starts at 0.9, so the radius has no jump at the boundary.
                        radius = 2.5f - (progress / 0.8f) * 1.6f;
                    } else {
                        // During compression phase, blocks move very close to center
                        radius = 0.9f * (1.0f - compressionProgress);
                    }

                    float x = (float) Math.cos(Math.toRadians(angle)) * radius;
                    float z = (float) Math.sin(Math.toRadians(angle)) * radius;

                    poseStack.m_85836_();
                    poseStack.m_252880_(x, 0, z);
                    poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 10.0f + i * 45.0f));

                    // Blocks get smaller as they compress
                    float blockScale = 0.25f * (1.0f - compressionProgress);
                    poseStack.m_85841_(blockScale, blockScale, blockScale);
                    poseStack.m_85837_(-0.5, -0.5, -0.5); // Center block at origin

                    blockRenderDispatcher.m_110912_(
                            fancyDefaultBlockState,
                            poseStack,
                            bufferSource,
                            packedLight,
                            packedOverlay);

                    poseStack.m_85849_();
                }
                poseStack.m_85849_();
            }
        } else {
            // Last 8% of crafting: explode to provide visual feedback
            float explodeProgress = (progress - 0.92f) / 0.08f; // 0.0 to 1.0 during final 8%

            // Shards fly outward while shrinking to show completion
            float explodeDistance = (float) (1.0 - Math.pow(1.0 - explodeProgress, 3.0)) * 4.0f; // Cubic ease out
            float shardScale = 0.4f * (1.0f - explodeProgress); // Fade out gradually

            // Create explosion shards in all directions
            int shardCount = 24;
            for (int i = 0; i < shardCount; i++) {
                poseStack.m_85836_();

                // Distribute shards evenly around the sphere using spherical coordinates
                float phi = (float) Math.acos(-1.0 + (2.0 * i) / shardCount);
                // sqrt(24 * pi), about 8.68, turns the spiral several times from pole to pole, so
                // neighbouring shards do not line up.
                float theta = (float) (Math.sqrt(shardCount * Math.PI) * phi);

                float xDir = (float) (Math.cos(theta) * Math.sin(phi));
                float yDir = (float) (Math.sin(theta) * Math.sin(phi));
                float zDir = (float) Math.cos(phi);

                poseStack.m_252880_(xDir * explodeDistance, yDir * explodeDistance, zDir * explodeDistance);

                // Add chaotic rotation as shards explode
                poseStack.m_252781_(Axis.f_252529_.m_252977_(time * 15.0f + i * 20.0f));
                poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 15.0f + i * 20.0f));

                poseStack.m_85841_(shardScale, shardScale, shardScale);
                poseStack.m_85837_(-0.5, -0.5, -0.5);

                blockRenderDispatcher.m_110912_(
                        fancyDefaultBlockState,
                        poseStack,
                        bufferSource,
                        packedLight,
                        packedOverlay);

                poseStack.m_85849_();
            }

            // Central burst scale (nothing is rendered with it)
            poseStack.m_85836_();
            float flashScale = explodeProgress * 5.0f; // Scales from 0.0 to 5.0
            poseStack.m_85841_(flashScale, flashScale, flashScale);
            poseStack.m_85849_();
        }

        poseStack.m_85849_(); // Restore original pose state
    }

    private void renderRubiksAnimation(ContinuumMatrixSingularityBlockEntity blockEntity, float partialTick,
            PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
            int packedOverlay, Level level) {
        float time = level.m_46467_() + partialTick;
        poseStack.m_85836_();
        poseStack.m_85837_(0.5, 0.5, 0.5);

        // Slower, elegant base rotation with slight tilt
        poseStack.m_252781_(Axis.f_252436_.m_252977_(time * 0.25f));
        poseStack.m_252781_(Axis.f_252529_.m_252977_((float) Math.sin(time * 0.015f) * 8.0f));

        // Smaller cubies for clarity
        float cubieScale = 0.28f;
        float spacing = 0.34f;

        // Move duration shrinks over each cycle: start slow, become faster and faster
        float cycleLength = 200.0f; // Each full cycle is 200 ticks
        // Example: at cycleTime 100, cycleProgress is 0.5 and moveLength is 11. That gives
        // moveIndex 9 and moveProgress 1/11 before easing.
        float cycleTime = time % cycleLength;
        float cycleProgress = cycleTime / cycleLength; // 0 to 1
        // Interval shrinks as the cycle progresses
        float moveLength = 18.0f - 14.0f * cycleProgress; // From 18 to 4 ticks per move (speeds up)
        // moveLength is recomputed from the current cycleTime, so moveIndex climbs faster late in
        // the cycle. It reaches about 49 near cycleTime 200 and passes 20 at about cycleTime 153.
        int moveIndex = (int) (cycleTime / moveLength);
        float moveProgress = (cycleTime % moveLength) / moveLength; // 0 to 1 in current move

        // Clean ease curve: sigmoid-like smoothstep
        moveProgress = moveProgress * moveProgress * (3.0f - 2.0f * moveProgress);

        // Render a full set of 27 cubies, with only one or two layers rotating at a
        // time
        renderRubiksMove(poseStack, bufferSource, packedLight, packedOverlay, moveIndex, moveProgress, spacing,
                cubieScale);

        poseStack.m_85849_();
    }

    // Helper for Rubik's cube logical move
    private void renderRubiksMove(PoseStack poseStack, MultiBufferSource bufferSource, int packedLight,
            int packedOverlay, int moveIndex, float moveProgress, float spacing,
            float cubieScale) {
        // For a 3x3x3, pick axis and layer (0,1,2) to rotate based on moveIndex
        int axis = (moveIndex % 3); // 0: X, 1: Y, 2: Z
        // Since 7 leaves remainder 1 mod 3, layer always equals axis: X turns slice 0, Y slice 1
        // and Z slice 2.
        int layer = ((moveIndex * 7) % 3);
        float rotation = moveProgress * 90f;
        // 13 is odd, so even moveIndex values turn negative and odd ones positive.
        if ((moveIndex * 13) % 2 == 0)
            rotation *= -1;

        // Later moves rotate a second layer too for a more complex feel
        boolean secondMove = moveIndex > 20;
        // (moveIndex + 11) % 3 equals (moveIndex + 2) % 3, so axis2 never equals axis. layer2
        // works out to 2 * axis2 mod 3.
        int axis2 = ((moveIndex + 11) % 3);
        int layer2 = (((moveIndex + 11) * 5) % 3);
        float rotation2 = moveProgress * 90f;
        // moveIndex + 11 is even exactly when moveIndex is odd, so rotation2 always has the
        // opposite sign to rotation.
        if (((moveIndex + 11) * 17) % 2 == 0)
            rotation2 *= -1;

        for (int x = 0; x < 3; x++) {
            for (int y = 0; y < 3; y++) {
                for (int z = 0; z < 3; z++) {
                    // The grid is rebuilt unrotated every frame. Each move is a single 0 to 90
                    // degree turn drawn on the solved layout, so no cube state carries over
                    // between moves.
                    poseStack.m_85836_();

                    // Determine if this cubie is on the active moving layers
                    boolean rotateFirst = (axis == 0 && x == layer)
                            || (axis == 1 && y == layer)
                            || (axis == 2 && z == layer);
                    boolean rotateSecond = secondMove && ((axis2 == 0 && x == layer2)
                            || (axis2 == 1 && y == layer2)
                            || (axis2 == 2 && z == layer2));

                    // Apply rotation for the first layer
                    if (rotateFirst) {
                        // These rotations come before the cubie's offset, so they swing its
                        // position around the cube centre, like a layer turn. A cubie on both
                        // layers gets both turns, first then second.
                        if (axis == 0)
                            poseStack.m_252781_(Axis.f_252529_.m_252977_(rotation));
                        if (axis == 1)
                            poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation));
                        if (axis == 2)
                            poseStack.m_252781_(Axis.f_252403_.m_252977_(rotation));
                    }

                    // Apply rotation for the second layer, if present
                    if (rotateSecond) {
                        if (axis2 == 0)
                            poseStack.m_252781_(Axis.f_252529_.m_252977_(rotation2));
                        if (axis2 == 1)
                            poseStack.m_252781_(Axis.f_252436_.m_252977_(rotation2));
                        if (axis2 == 2)
                            poseStack.m_252781_(Axis.f_252403_.m_252977_(rotation2));
                    }

                    // Index 1 is the centre slice. With 0.34 spacing and 0.28 cubies, neighbours
                    // are separated by a 0.06 gap.
                    float px = (x - 1) * spacing;
                    float py = (y - 1) * spacing;
                    float pz = (z - 1) * spacing;

                    poseStack.m_252880_(px, py, pz);
                    poseStack.m_85841_(cubieScale, cubieScale, cubieScale);
                    poseStack.m_252880_(-0.5f, -0.5f, -0.5f);

                    blockRenderDispatcher.m_110912_(
                            fancyDefaultBlockState,
                            poseStack,
                            bufferSource,
                            packedLight,
                            packedOverlay);

                    poseStack.m_85849_();
                }
            }
        }
    }

    // Constants
    private static final float TRANSITION_DURATION = 20.0f; // Ticks for transition
}
