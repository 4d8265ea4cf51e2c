// Stand-in for Minecraft's InventoryChangeTrigger (minecraft:inventory_changed) and its TriggerInstance.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;

public class InventoryChangeTrigger {
    public static final ResourceLocation ID = new ResourceLocation("inventory_changed");

    public static class TriggerInstance implements CriterionTriggerInstance {
        private final ItemPredicate[] predicates;

        public TriggerInstance(ItemPredicate... predicates) { this.predicates = predicates; }

        public ResourceLocation getCriterion() { return ID; }

        public JsonObject serializeToJson() {
            JsonObject json = new JsonObject();
            JsonArray items = new JsonArray();
            for (ItemPredicate p : predicates) items.add(p.serializeToJson());
            if (!items.isEmpty()) json.add("items", items);
            return json;
        }
    }
}
