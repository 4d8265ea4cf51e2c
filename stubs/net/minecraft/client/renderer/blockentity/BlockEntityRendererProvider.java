// Stand-in for Minecraft's BlockEntityRendererProvider: builds a renderer from the render context.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
    BlockEntityRenderer<T> create(Context context);
    record Context(BlockRenderDispatcher getBlockRenderDispatcher) { public BlockRenderDispatcher m_173584_() { return getBlockRenderDispatcher(); } }
}
