/*
 * Registers the serializer and the recipe type for each of the mod's two recipes, each pair under
 * the same path. Both recipe classes fetch these entries through get(), so the registers must be
 * attached to the mod bus before data packs load recipes.
 */
package net.bratetra.chrono.common.recipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.bratetra.chrono.Chrono;

/**
 * The mod's two recipe types and the serializers that read them from data packs. The names are
 * the "type" ids in the recipe JSON.
 */
public class ModRecipes {
    /**
     * Serializers are looked up by the "type" id in the recipe JSON while data packs load.
     */
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, Chrono.MOD_ID);
    public static final DeferredRegister<RecipeType<?>> RECIPE_TYPES = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, Chrono.MOD_ID);

    public static final RegistryObject<RecipeSerializer<ContinuumMatrixRecipe>> CONTINUUM_MATRIX_SERIALIZER =
            SERIALIZERS.register("continuum_matrix", ContinuumMatrixRecipe.Serializer::new);
    public static final RegistryObject<RecipeSerializer<BeaconEnlightenmentRecipe>> BEACON_ENLIGHTENMENT_SERIALIZER =
            SERIALIZERS.register("beacon_enlightenment", BeaconEnlightenmentRecipe.Serializer::new);

    /**
     * RecipeType.simple gives a type whose toString is the id it is built from. That id uses the
     * same path as the register name, so both name the recipe alike.
     */
    public static final RegistryObject<RecipeType<ContinuumMatrixRecipe>> CONTINUUM_MATRIX_TYPE =
            RECIPE_TYPES.register("continuum_matrix", () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath(Chrono.MOD_ID, "continuum_matrix")));
    public static final RegistryObject<RecipeType<BeaconEnlightenmentRecipe>> BEACON_ENLIGHTENMENT_TYPE =
            RECIPE_TYPES.register("beacon_enlightenment", () -> RecipeType.simple(ResourceLocation.fromNamespaceAndPath(Chrono.MOD_ID, "beacon_enlightenment")));
}
