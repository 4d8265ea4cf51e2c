// Stand-in for Forge's ForgeRegistry: ids to values, in registration order.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import java.util.*;

/**
 * Maps ids and values both ways with no numeric ids or freezing, and get makes an empty registry
 * for any new name.
 */
public class ForgeRegistry<T> implements IForgeRegistry<T> {
    private static final Map<ResourceLocation, ForgeRegistry<?>> REGISTRIES = new LinkedHashMap<>();
    private final ResourceLocation name;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private ForgeRegistry(ResourceLocation name) { this.name = name; }

    @SuppressWarnings("unchecked")
    public static synchronized <T> ForgeRegistry<T> get(ResourceLocation name) { return (ForgeRegistry<T>) REGISTRIES.computeIfAbsent(name, ForgeRegistry::new); }
    public ResourceLocation getRegistryName() { return name; }

    public void register(ResourceLocation id, T value) {
        if (byId.containsKey(id)) throw new IllegalStateException("Duplicate " + name + " id " + id);
        byId.put(id, value);
        byValue.put(value, id);
    }

    public T getValue(ResourceLocation id) { return byId.get(id); }
    public ResourceLocation getKey(T value) { return byValue.get(value); }
    public Collection<T> getValues() { return byId.values(); }
}
