package net.bratetra.chrono.compat.jei;

import java.util.List;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.bratetra.chrono.common.blocks.ModBlocks;
import net.bratetra.chrono.common.recipes.BeaconEnlightenmentRecipe;
import net.bratetra.chrono.common.recipes.ContinuumMatrixRecipe;
import net.bratetra.chrono.common.recipes.ModRecipes;

import org.jetbrains.annotations.NotNull;

/**
 * JEI entry point that registers both categories, their recipes and the items that open them.
 */
@JeiPlugin
public class ModJeiPlugin implements IModPlugin {
    public static final ResourceLocation PLUGIN_ID = ResourceLocation.fromNamespaceAndPath("chrono", "jei_plugin");

    @Override
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    public void registerCategories(IRecipeCategoryRegistration registration) {
        registration.addRecipeCategories(new BeaconTradingCategory(registration.getJeiHelpers().getGuiHelper()));
        registration.addRecipeCategories(new ContinuumMatrixCategory(registration.getJeiHelpers().getGuiHelper()));
    }

    public void registerRecipes(@NotNull IRecipeRegistration registration) {
        // Recipes are read from the client level at registration time. When no level exists
        // nothing is added, and both categories stay empty.
        ClientLevel world = Minecraft.m_91087_().f_91073_;
        if (world != null) {
            List<BeaconEnlightenmentRecipe> recipes = world.m_7465_().m_44013_(ModRecipes.BEACON_ENLIGHTENMENT_TYPE.get());
            registration.addRecipes(BeaconTradingCategory.TYPE, recipes);

            List<ContinuumMatrixRecipe> matrixRecipes = world.m_7465_().m_44013_(ModRecipes.CONTINUUM_MATRIX_TYPE.get());
            registration.addRecipes(ContinuumMatrixCategory.TYPE, matrixRecipes);
        }
    }

    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // This is the same item used as the beacon category's icon.
        registration.addRecipeCatalyst(new ItemStack(Items.f_42065_), BeaconTradingCategory.TYPE);
        // Both the matrix singularity item and the pedestal item lead to the matrix category.
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.CONTINUUM_MATRIX_SINGULARITY_BLOCK_ITEM.get()), ContinuumMatrixCategory.TYPE);
        registration.addRecipeCatalyst(new ItemStack(ModBlocks.ITEM_PEDESTAL_BLOCK_ITEM.get()), ContinuumMatrixCategory.TYPE);
    }
}
