// Stand-in for Minecraft's BlockEntityRenderDispatcher: registered renderers, each render recorded.
package net.minecraft.client.renderer.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.MultiBufferSource.BufferSource;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.entity.*;

public class BlockEntityRenderDispatcher {
    private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> providers = new HashMap<>();
    private final Map<BlockEntityType<?>, BlockEntityRenderer<?>> renderers = new HashMap<>();
    private final BlockEntityRendererProvider.Context context;
    public BlockEntityRenderDispatcher(BlockRenderDispatcher blocks) { context = new BlockEntityRendererProvider.Context(blocks); }
    public <T extends BlockEntity> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) { providers.put(type, provider); renderers.remove(type); }

    @SuppressWarnings("unchecked")
    public BufferSource render(BlockEntity be, float partialTick) {
        // Returns null without a provider, else fresh recorded buffers; Minecraft's returns
        // nothing, drawing into caller's buffers.
        var provider = providers.get(be.getType());
        if (provider == null) return null;
        var renderer = (BlockEntityRenderer<BlockEntity>) renderers.computeIfAbsent(be.getType(), t -> provider.create(context));
        PoseStack ps = new PoseStack();
        BufferSource buffers = new BufferSource();
        if (be.getLevel() == null) return buffers;
        // Fixed light value; Minecraft reads light from the level.
        renderer.render(be, partialTick, ps, buffers, 0xF000F0, net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY);
        if (!ps.clear()) throw new IllegalStateException("Pose stack not empty");
        return buffers;
    }
}
