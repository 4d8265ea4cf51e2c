// Stand-in for Minecraft's LootTable: its Builder, serialized as a loot table JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import java.util.*;

public class LootTable {
    public static Builder lootTable() { return new Builder(); }
    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();
        private final JsonArray functions = new JsonArray();
        public Builder withPool(LootPool.Builder pool) { pools.add(pool); return this; }
        public Builder apply(LootItemFunction.Builder function) { functions.add(function.toJson()); return this; }
        public Builder m_79078_(LootItemFunction.Builder function) { return apply(function); }
        public JsonElement toJson(LootContextParamSet paramSet) { return new Gson().toJsonTree(Map.of("type", paramSet.id().toString(), "pools", pools.stream().map(p -> p.toJson(functions)).toList())); }
    }
}
