// Stand-in for Minecraft's InventoryChangeTrigger (minecraft:inventory_changed) and its TriggerInstance.
package net.minecraft.advancements.critereon;

import com.google.gson.*;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import java.util.*;

public class InventoryChangeTrigger {
    public static final ResourceLocation ID = new ResourceLocation("inventory_changed");
    public static class TriggerInstance implements CriterionTriggerInstance {
        private final ItemPredicate[] predicates;
        /**
         * Takes only item predicates; Minecraft's also takes player and slot-count conditions,
         * never written here.
         */
        public TriggerInstance(ItemPredicate... predicates) { this.predicates = predicates; }
        public ResourceLocation getCriterion() { return ID; }
        public JsonObject serializeToJson() {
            List<JsonObject> items = Arrays.stream(predicates).map(ItemPredicate::serializeToJson).toList();
            return new Gson().toJsonTree(items.isEmpty() ? Map.of() : Map.of("items", items)).getAsJsonObject();
        }
    }
}
