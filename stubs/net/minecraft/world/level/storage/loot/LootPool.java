// Stand-in for Minecraft's LootPool: constant rolls, item entries and conditions, built straight to JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;
import java.util.*;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }
    public static class Builder {
        private final List<Object> entries = new ArrayList<>(), conditions = new ArrayList<>();
        public Builder add(ItemLike item) { entries.add(String.valueOf(ForgeRegistries.ITEMS.getKey(item.asItem()))); return this; }
        public Builder when(String condition) { conditions.add(Map.of("condition", condition)); return this; }
        // Table functions go on each item entry, which gives the same drops as vanilla's table-level list.
        Map<String, Object> toJson(JsonArray functions) {
            Map<String, Object> json = new HashMap<>(Map.of("rolls", 1.0F, "bonus_rolls", 0.0F));
            json.put("entries", entries.stream().map(name -> {
                Map<String, Object> e = new HashMap<>(Map.of("type", "minecraft:item", "name", name));
                if (!functions.isEmpty()) e.put("functions", functions);
                return e;
            }).toList());
            if (!conditions.isEmpty()) json.put("conditions", conditions);
            return json;
        }
    }
}
