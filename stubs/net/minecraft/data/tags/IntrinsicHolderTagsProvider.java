// Stand-in for Minecraft's IntrinsicHolderTagsProvider: tags filled with registry values, keyed by their registry ids.
package net.minecraft.data.tags;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraftforge.registries.*;
import java.util.*;
import java.util.concurrent.*;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final IForgeRegistry<T> registry;
    /**
     * Takes a Forge registry; Minecraft's takes a registry key and a key-extracting function.
     */
    protected IntrinsicHolderTagsProvider(PackOutput output, IForgeRegistry<T> registry, CompletableFuture<HolderLookup.Provider> lookup, String modId) { super(output, registry.getRegistryName(), lookup, modId); this.registry = registry; }
    protected IntrinsicTagAppender<T> tag(TagKey<T> tag) { return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), registry); }
    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) { return tag(tag); }
    public static class IntrinsicTagAppender<T> {
        private final List<String> builder;
        private final IForgeRegistry<T> registry;
        IntrinsicTagAppender(List<String> builder, IForgeRegistry<T> registry) { this.builder = builder; this.registry = registry; }
        @SafeVarargs
        public final IntrinsicTagAppender<T> add(T... values) {
            // Stores plain id strings, not Minecraft's tag entries.
            for (T v : values) builder.add(registry.getKey(v).toString());
            return this;
        }
        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) { return add(values); }
    }
}
