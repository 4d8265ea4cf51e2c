// Stand-in for Minecraft's RecipeSerializer: reads a recipe from a data pack and moves it over the network.
package net.minecraft.world.item.crafting;

import com.google.gson.*;
import net.minecraft.network.*;
import net.minecraft.resources.*;

public interface RecipeSerializer<T extends Recipe<?>> {
    T fromJson(ResourceLocation id, JsonObject json);
    T fromNetwork(ResourceLocation id, FriendlyByteBuf buf);
    void toNetwork(FriendlyByteBuf buf, T recipe);
}
