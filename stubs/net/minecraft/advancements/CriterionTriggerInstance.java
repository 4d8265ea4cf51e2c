// Stand-in for Minecraft's CriterionTriggerInstance: an advancement criterion's trigger and conditions.
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    ResourceLocation getCriterion();
    JsonObject serializeToJson();
}
