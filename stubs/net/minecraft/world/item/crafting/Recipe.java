// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.world.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public interface Recipe<C extends Container> {
    boolean matches(C container, Level level);
    ItemStack assemble(C container, RegistryAccess access);
    boolean canCraftInDimensions(int width, int height);
    ItemStack getResultItem(RegistryAccess access);
    default ItemStack m_8043_(RegistryAccess access) { return getResultItem(access); }
    default NonNullList<Ingredient> getIngredients() { return NonNullList.create(); }
    default NonNullList<Ingredient> m_7527_() { return getIngredients(); }
    ResourceLocation getId();
    RecipeSerializer<?> getSerializer();
    RecipeType<?> getType();
}
