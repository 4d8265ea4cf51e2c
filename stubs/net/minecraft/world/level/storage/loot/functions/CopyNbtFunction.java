// Stand-in for Minecraft's CopyNbtFunction (minecraft:copy_nbt, "replace" ops).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.world.level.storage.loot.providers.nbt.ContextNbtProvider;

public class CopyNbtFunction {
    public static Builder copyData(ContextNbtProvider source) { return new Builder(source); }
    public static Builder m_165180_(ContextNbtProvider source) { return copyData(source); }

    public static class Builder implements LootItemFunction.Builder {
        private final ContextNbtProvider source;
        private final JsonArray ops = new JsonArray();

        Builder(ContextNbtProvider source) { this.source = source; }

        public Builder copy(String sourceKey, String targetKey) {
            JsonObject op = new JsonObject();
            op.addProperty("source", sourceKey);
            op.addProperty("target", targetKey);
            op.addProperty("op", "replace");
            ops.add(op);
            return this;
        }

        public Builder m_80279_(String sourceKey, String targetKey) { return copy(sourceKey, targetKey); }

        public JsonObject toJson() {
            JsonObject json = new JsonObject();
            json.addProperty("function", "minecraft:copy_nbt");
            json.addProperty("source", source.getName());
            json.add("ops", ops.deepCopy());
            return json;
        }
    }
}
