// Stand-in for Minecraft's LootItemFunction: its builder gives the function's JSON.
package net.minecraft.world.level.storage.loot.functions;

public interface LootItemFunction {
    interface Builder { com.google.gson.JsonObject toJson(); }
}
