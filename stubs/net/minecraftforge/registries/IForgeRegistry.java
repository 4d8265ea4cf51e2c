// Stand-in for Forge's IForgeRegistry.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import java.util.*;

/**
 * Declares only five of Forge's registry methods.
 */
public interface IForgeRegistry<T> {
    ResourceLocation getRegistryName();
    void register(ResourceLocation id, T value);
    T getValue(ResourceLocation id);
    ResourceLocation getKey(T value);
    Collection<T> getValues();
}
