// Stand-in for Minecraft's TagsProvider: collects tag entries and writes data/<ns>/tags/<registry folder>/<path>.json.
package net.minecraft.data.tags;

import net.minecraft.core.*;
import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import java.util.*;
import java.util.concurrent.*;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceLocation registryName;
    protected final String modId;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final Map<TagKey<T>, List<String>> builders = new HashMap<>();
    protected TagsProvider(PackOutput output, ResourceLocation registryName, CompletableFuture<HolderLookup.Provider> lookup, String modId) { this.output = output; this.registryName = registryName; lookupProvider = lookup; this.modId = modId; }
    protected void addTags(HolderLookup.Provider provider) { m_6577_(provider); }
    protected void m_6577_(HolderLookup.Provider provider) {}
    protected List<String> getOrCreateRawBuilder(TagKey<T> tag) { return builders.computeIfAbsent(tag, k -> new ArrayList<>()); }
    public CompletableFuture<?> run(CachedOutput cache) {
        addTags(lookupProvider.join());
        // Tags are written without checking that their entries exist, while Minecraft's
        // TagsProvider fails with IllegalArgumentException that lists the missing references.
        builders.forEach((tag, values) -> DataProvider.saveStable(cache, new com.google.gson.Gson().toJsonTree(Map.of("values", values)), output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + tag.registry()).json(tag.location())));
        return CompletableFuture.completedFuture(null);
    }
    public String getName() { return "Tags for " + registryName + " mod id " + modId; }
}
