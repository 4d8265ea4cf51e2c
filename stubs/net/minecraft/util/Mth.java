// Stand-in for Minecraft's Mth math helpers.
package net.minecraft.util;

public class Mth {
    public static final float PI = (float) Math.PI;
    /**
     * Uses exact Math.sin, while Minecraft's Mth.sin reads a precomputed table.
     */
    public static float sin(float v) { return (float) Math.sin(v); }
    public static float cos(float v) { return (float) Math.cos(v); }
    public static float lerp(float delta, float start, float end) { return start + delta * (end - start); }
    public static float m_14031_(float v) { return sin(v); }
    public static float m_14089_(float v) { return cos(v); }
    public static float m_14179_(float delta, float start, float end) { return lerp(delta, start, end); }
}
