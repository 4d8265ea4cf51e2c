// Stand-in for Minecraft's ItemPredicate: only ANY, written as an empty object (matches any item).
package net.minecraft.advancements.critereon;

import com.google.gson.JsonObject;

public class ItemPredicate {
    public static final ItemPredicate ANY = new ItemPredicate(), f_45028_ = ANY;
    public JsonObject serializeToJson() { return new JsonObject(); }
}
