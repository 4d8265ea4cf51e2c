// Stand-in for Minecraft's LootPool: constant rolls, item entries and conditions, built straight to JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class LootPool {
    public static Builder lootPool() { return new Builder(); }

    public static class Builder {
        private float rolls = 1.0F;
        private final JsonArray entries = new JsonArray();
        private final JsonArray conditions = new JsonArray();

        public Builder setRolls(float rolls) {
            this.rolls = rolls;
            return this;
        }

        /** Adds a minecraft:item entry, as LootItem.lootTableItem(item) does. */
        public Builder add(ItemLike item) {
            JsonObject entry = new JsonObject();
            entry.addProperty("type", "minecraft:item");
            entry.addProperty("name", String.valueOf(ForgeRegistries.ITEMS.getKey(item.asItem())));
            entries.add(entry);
            return this;
        }

        /** Adds a condition with no parameters, e.g. minecraft:survives_explosion. */
        public Builder when(String condition) {
            JsonObject json = new JsonObject();
            json.addProperty("condition", condition);
            conditions.add(json);
            return this;
        }

        /** Table functions go on each item entry, which gives the same drops as vanilla's table-level list. */
        JsonObject toJson(JsonArray tableFunctions) {
            JsonObject json = new JsonObject();
            json.addProperty("rolls", rolls);
            json.addProperty("bonus_rolls", 0.0F);
            JsonArray list = entries.deepCopy();
            if (!tableFunctions.isEmpty()) for (var e : list) e.getAsJsonObject().add("functions", tableFunctions.deepCopy());
            json.add("entries", list);
            if (!conditions.isEmpty()) json.add("conditions", conditions.deepCopy());
            return json;
        }
    }
}
