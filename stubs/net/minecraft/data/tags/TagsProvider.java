// Stand-in for Minecraft's TagsProvider: collects tag entries and writes data/<ns>/tags/<registry folder>/<path>.json.
package net.minecraft.data.tags;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.core.HolderLookup;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceLocation registryName;
    protected final String modId;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    protected final Map<TagKey<T>, List<ResourceLocation>> builders = new LinkedHashMap<>();

    protected TagsProvider(PackOutput output, ResourceLocation registryName, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.output = output;
        this.registryName = registryName;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected void addTags(HolderLookup.Provider provider) { m_6577_(provider); }
    protected void m_6577_(HolderLookup.Provider provider) {}

    protected List<ResourceLocation> getOrCreateRawBuilder(TagKey<T> tag) { return builders.computeIfAbsent(tag, k -> new ArrayList<>()); }

    public CompletableFuture<?> run(CachedOutput cache) {
        builders.clear();
        addTags(lookupProvider.join());
        builders.forEach((tag, values) -> {
            JsonObject json = new JsonObject();
            JsonArray array = new JsonArray();
            values.forEach(id -> array.add(id.toString()));
            json.add("values", array);
            DataProvider.saveStable(cache, json, output.createPathProvider(PackOutput.Target.DATA_PACK, "tags/" + tag.registry()).json(tag.location()));
        });
        return CompletableFuture.completedFuture(null);
    }

    public String getName() { return "Tags for " + registryName + " mod id " + modId; }
}
