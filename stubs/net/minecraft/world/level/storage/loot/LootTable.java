// Stand-in for Minecraft's LootTable: its Builder, serialized as a loot table JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

import java.util.ArrayList;
import java.util.List;

public class LootTable {
    public static Builder lootTable() { return new Builder(); }

    public static class Builder {
        private final List<LootPool.Builder> pools = new ArrayList<>();
        private final JsonArray functions = new JsonArray();

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool);
            return this;
        }

        public Builder apply(LootItemFunction.Builder function) {
            functions.add(function.toJson());
            return this;
        }

        public Builder m_79078_(LootItemFunction.Builder function) { return apply(function); }

        public JsonObject toJson(LootContextParamSet paramSet) {
            JsonObject json = new JsonObject();
            json.addProperty("type", paramSet.id().toString());
            JsonArray list = new JsonArray();
            for (LootPool.Builder pool : pools) list.add(pool.toJson(functions));
            json.add("pools", list);
            return json;
        }
    }
}
