// Stand-in for Minecraft's TagKey; holds the members the stand-in game puts in it.
package net.minecraft.tags;

import net.minecraft.resources.*;
import java.util.*;

public record TagKey<T>(String registry, ResourceLocation location, Set<T> values) {
    public static <T> TagKey<T> create(String registry, ResourceLocation location) { return new TagKey<>(registry, location, new LinkedHashSet<>()); }
}
