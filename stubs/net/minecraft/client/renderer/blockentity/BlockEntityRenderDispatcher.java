// Stand-in for Minecraft's BlockEntityRenderDispatcher: registered providers, renderers built once on first use, one-off renders into a recording buffer.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new LinkedHashMap<>();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    private final BlockRenderDispatcher blockRenderDispatcher;

    public BlockEntityRenderDispatcher(BlockRenderDispatcher blockRenderDispatcher) { this.blockRenderDispatcher = blockRenderDispatcher; }

    public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
        providers.put(type, provider);
        renderers.remove(type);
    }

    @SuppressWarnings("unchecked")
    public <E extends BlockEntity> BlockEntityRenderer<E> getRenderer(E blockEntity) {
        BlockEntityRendererProvider<?> provider = providers.get(blockEntity.getType());
        if (provider == null) return null;
        return (BlockEntityRenderer<E>) renderers.computeIfAbsent(blockEntity.getType(), t -> provider.create(new BlockEntityRendererProvider.Context(blockRenderDispatcher)));
    }

    public MultiBufferSource.BufferSource render(BlockEntity blockEntity, float partialTick) {
        BlockEntityRenderer<BlockEntity> renderer = getRenderer(blockEntity);
        if (renderer == null) return null;
        PoseStack poseStack = new PoseStack();
        MultiBufferSource.BufferSource bufferSource = new MultiBufferSource.BufferSource();
        if (blockEntity.getLevel() == null) return bufferSource;
        renderer.render(blockEntity, partialTick, poseStack, bufferSource, 0xF000F0, OverlayTexture.NO_OVERLAY);
        if (!poseStack.clear()) throw new IllegalStateException("Pose stack not empty");
        return bufferSource;
    }
}
