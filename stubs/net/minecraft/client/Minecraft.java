// Stand-in for Minecraft's Minecraft: the client singleton holding the client level, renderers and models.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.*;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderDispatcher;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.resources.model.ModelManager;

/**
 * level and f_91073_ are separate fields here; only setLevel sets both, whereas the game's
 * setLevel also resets its renderers and other client state.
 */
public class Minecraft {
    private static final Minecraft instance = new Minecraft();
    public ClientLevel level, f_91073_;
    public final GameRenderer gameRenderer = new GameRenderer(), f_91063_ = gameRenderer;
    private final ModelManager modelManager = new ModelManager();
    private final BlockRenderDispatcher blockRenderer = new BlockRenderDispatcher();
    private final ItemRenderer itemRenderer = new ItemRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    private final BlockEntityRenderDispatcher blockEntityRenderDispatcher = new BlockEntityRenderDispatcher(blockRenderer);
    public static Minecraft getInstance() { return instance; }
    public static Minecraft m_91087_() { return getInstance(); }
    public void setLevel(ClientLevel level) { this.level = f_91073_ = level; }
    public BlockRenderDispatcher getBlockRenderer() { return blockRenderer; }
    public ModelManager getModelManager() { return modelManager; }
    public ItemRenderer getItemRenderer() { return itemRenderer; }
    public RenderBuffers renderBuffers() { return renderBuffers; }
    public BlockEntityRenderDispatcher getBlockEntityRenderDispatcher() { return blockEntityRenderDispatcher; }
    public BlockRenderDispatcher m_91289_() { return getBlockRenderer(); }
    public ModelManager m_91304_() { return getModelManager(); }
    public ItemRenderer m_91291_() { return getItemRenderer(); }
    public RenderBuffers m_91269_() { return renderBuffers(); }
}
