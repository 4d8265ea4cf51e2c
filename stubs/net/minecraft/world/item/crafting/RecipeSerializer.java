// Stand-in for Minecraft's RecipeSerializer: reads a recipe from a data pack and moves it over the network.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    T fromJson(ResourceLocation id, JsonObject json);

    T fromNetwork(ResourceLocation id, FriendlyByteBuf buf);

    void toNetwork(FriendlyByteBuf buf, T recipe);
}
