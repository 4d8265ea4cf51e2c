// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;

/**
 * Holds just five registries, created empty by name, where Forge's class holds many more.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = ForgeRegistry.get(new ResourceLocation("block"));
    public static final IForgeRegistry<Item> ITEMS = ForgeRegistry.get(new ResourceLocation("item"));
    public static final IForgeRegistry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = ForgeRegistry.get(new ResourceLocation("block_entity_type"));
    public static final IForgeRegistry<RecipeSerializer<?>> RECIPE_SERIALIZERS = ForgeRegistry.get(new ResourceLocation("recipe_serializer"));
    public static final IForgeRegistry<RecipeType<?>> RECIPE_TYPES = ForgeRegistry.get(new ResourceLocation("recipe_type"));
}
