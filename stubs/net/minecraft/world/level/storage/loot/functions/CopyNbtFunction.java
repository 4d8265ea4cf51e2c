// Stand-in for Minecraft's CopyNbtFunction (minecraft:copy_nbt, "replace" ops).
package net.minecraft.world.level.storage.loot.functions;

import com.google.gson.*;
import net.minecraft.world.level.storage.loot.providers.nbt.*;
import java.util.*;

public class CopyNbtFunction {
    public static Builder copyData(ContextNbtProvider source) { return new Builder(source); }
    public static Builder m_165180_(ContextNbtProvider source) { return copyData(source); }
    public static class Builder implements LootItemFunction.Builder {
        private final ContextNbtProvider source;
        private final List<Object> ops = new ArrayList<>();
        Builder(ContextNbtProvider source) { this.source = source; }
        /**
         * Always writes the replace op; Minecraft's builder also has an overload that takes a
         * merge strategy.
         */
        public Builder copy(String from, String to) { ops.add(Map.of("source", from, "target", to, "op", "replace")); return this; }
        public Builder m_80279_(String from, String to) { return copy(from, to); }
        public JsonObject toJson() { return new Gson().toJsonTree(Map.of("function", "minecraft:copy_nbt", "source", source.getName(), "ops", ops)).getAsJsonObject(); }
    }
}
