// Stand-in for Minecraft's RenderBuffers: holds the client's main (recording) buffer source.
package net.minecraft.client.renderer;

public class RenderBuffers {
    private final MultiBufferSource.BufferSource buffers = new MultiBufferSource.BufferSource();
    public MultiBufferSource.BufferSource bufferSource() { return buffers; }
    public MultiBufferSource.BufferSource m_110104_() { return bufferSource(); }
}
