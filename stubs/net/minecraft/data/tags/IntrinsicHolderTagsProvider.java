// Stand-in for Minecraft's IntrinsicHolderTagsProvider: tags filled with registry values, keyed by their registry ids.
package net.minecraft.data.tags;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.IForgeRegistry;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

public abstract class IntrinsicHolderTagsProvider<T> extends TagsProvider<T> {
    private final Function<T, ResourceLocation> keyExtractor;

    protected IntrinsicHolderTagsProvider(PackOutput output, IForgeRegistry<T> registry, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        super(output, registry.getRegistryName(), lookupProvider, modId);
        this.keyExtractor = registry::getKey;
    }

    protected IntrinsicTagAppender<T> tag(TagKey<T> tag) { return new IntrinsicTagAppender<>(getOrCreateRawBuilder(tag), keyExtractor); }
    protected IntrinsicTagAppender<T> m_206424_(TagKey<T> tag) { return tag(tag); }

    public static class IntrinsicTagAppender<T> {
        private final List<ResourceLocation> builder;
        private final Function<T, ResourceLocation> keyExtractor;

        IntrinsicTagAppender(List<ResourceLocation> builder, Function<T, ResourceLocation> keyExtractor) {
            this.builder = builder;
            this.keyExtractor = keyExtractor;
        }

        @SafeVarargs
        public final IntrinsicTagAppender<T> add(T... values) {
            for (T value : values) {
                ResourceLocation id = keyExtractor.apply(value);
                if (id == null) throw new IllegalStateException("Couldn't define tag with unregistered value " + value);
                builder.add(id);
            }
            return this;
        }

        @SafeVarargs
        public final IntrinsicTagAppender<T> m_255179_(T... values) { return add(values); }
    }
}
