// Stand-in for Minecraft's FinishedRecipe: a recipe's JSON and its optional unlocking advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    JsonObject serializeRecipe();
    ResourceLocation getId();
    JsonObject serializeAdvancement();
    ResourceLocation getAdvancementId();
}
