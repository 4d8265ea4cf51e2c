// Stand-in for Minecraft's FeatureFlagRegistry.
package net.minecraft.world.flag;

public class FeatureFlagRegistry {
    /**
     * Holds no flags, unlike Minecraft's.
     */
    private final FeatureFlagSet allFlags = new FeatureFlagSet();
    public FeatureFlagSet allFlags() { return allFlags; }
    public FeatureFlagSet m_247355_() { return allFlags(); }
}
