// Stand-in for Minecraft's RenderType: a named render pass.
package net.minecraft.client.renderer;

public enum RenderType {
    SOLID, LIGHTNING;
    public static RenderType solid() { return SOLID; }
    public static RenderType lightning() { return LIGHTNING; }
    public static RenderType m_110451_() { return solid(); }
    public static RenderType m_110502_() { return lightning(); }
    /**
     * Just the lowercase name, unlike the game's fuller string.
     */
    @Override public String toString() { return name().toLowerCase(); }
}
