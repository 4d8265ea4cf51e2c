// Stand-in for Minecraft's LootTableProvider: runs the sub-providers and writes data/<ns>/loot_tables/<path>.json.
package net.minecraft.data.loot;

import net.minecraft.data.*;
import net.minecraft.resources.*;
import net.minecraft.world.level.storage.loot.parameters.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Supplier;

public class LootTableProvider implements DataProvider {
    private final PackOutput.PathProvider pathProvider;
    private final List<SubProviderEntry> subProviders;
    public LootTableProvider(PackOutput output, Set<ResourceLocation> required, List<SubProviderEntry> subs) { pathProvider = output.createPathProvider(PackOutput.Target.DATA_PACK, "loot_tables"); subProviders = subs; }
    public CompletableFuture<?> run(CachedOutput output) {
        Map<ResourceLocation, com.google.gson.JsonElement> tables = new HashMap<>();
        // Unlike the game, a repeated id silently replaces the earlier table, and nothing is
        // validated, as the required set is ignored.
        for (SubProviderEntry e : subProviders) e.provider().get().generate((id, b) -> tables.put(id, b.toJson(e.paramSet())));
        tables.forEach((id, json) -> DataProvider.saveStable(output, json, pathProvider.json(id)));
        return CompletableFuture.completedFuture(null);
    }
    public String getName() { return "Loot Tables"; }
    public record SubProviderEntry(Supplier<? extends BlockLootSubProvider> provider, LootContextParamSet paramSet) {}
}
