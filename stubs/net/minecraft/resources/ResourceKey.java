// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

/**
 * Keeps only a location, whereas Minecraft's keys also record the registry they belong to.
 */
public class ResourceKey<T> {
    private final ResourceLocation location;
    private ResourceKey(ResourceLocation location) { this.location = location; }
    public static <T> ResourceKey<net.minecraft.core.Registry<T>> createRegistryKey(ResourceLocation location) { return new ResourceKey<>(location); }
    public ResourceLocation location() { return location; }
}
