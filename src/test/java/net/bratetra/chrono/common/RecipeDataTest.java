package net.bratetra.chrono.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.Launcher;
import net.bratetra.chrono.common.recipes.BeaconEnlightenmentRecipe;
import net.bratetra.chrono.common.recipes.ContinuumMatrixRecipe;
import net.bratetra.chrono.common.recipes.ModRecipes;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job 15: both recipe types load from the data pack and reach clients unchanged.
 */
class RecipeDataTest {
    @TempDir
    Path gameDir;

    @Test
    void recipesLoadFromTheDataPackAndTravelToClients() throws Exception {
        Launcher game = new Launcher(gameDir);
        List<ContinuumMatrixRecipe> server = game.level.getRecipeManager().getAllRecipesFor(ModRecipes.CONTINUUM_MATRIX_TYPE.get());
        List<ContinuumMatrixRecipe> client = game.clientLevel.getRecipeManager().getAllRecipesFor(ModRecipes.CONTINUUM_MATRIX_TYPE.get());
        assertEquals(8, server.size());
        for (int i = 0; i < server.size(); i++) {
            ContinuumMatrixRecipe a = server.get(i), b = client.get(i);
            assertEquals(a.getId(), b.getId());
            assertEquals(a.getResultItem(RegistryAccess.EMPTY).toString(), b.getResultItem(RegistryAccess.EMPTY).toString());
            assertEquals(List.of(a.getMinSynergism(), a.getMaxSynergism(), a.getMinEntropy(), a.getMinMomentum(), a.getMinPerplexity(), a.getMaxPerplexity(), a.getTimeFluxCost()),
                    List.of(b.getMinSynergism(), b.getMaxSynergism(), b.getMinEntropy(), b.getMinMomentum(), b.getMinPerplexity(), b.getMaxPerplexity(), b.getTimeFluxCost()));
            assertEquals(a.shouldConsumeCatalyst(), b.shouldConsumeCatalyst());
            assertEquals(a.requiresBeaconRay(), b.requiresBeaconRay());
            assertEquals(a.getIngredients().size(), b.getIngredients().size());
            assertEquals(a.getCatalyst().isEmpty(), b.getCatalyst().isEmpty());
        }
        ContinuumMatrixRecipe pink = client.stream().filter(r -> r.getId().getPath().endsWith("pink_chromacube")).findFirst().orElseThrow();
        assertEquals(List.of(512L, Long.MAX_VALUE, Long.MIN_VALUE, 1_000_000L), List.of(pink.getMinSynergism(), pink.getMaxEntropy(), pink.getMinPerplexity(), pink.getTimeFluxCost()));
        assertTrue(pink.getCatalyst().test(new ItemStack(Items.DRAGON_EGG)));

        List<BeaconEnlightenmentRecipe> beacon = game.clientLevel.getRecipeManager().getAllRecipesFor(ModRecipes.BEACON_ENLIGHTENMENT_TYPE.get());
        assertEquals(7, beacon.size());
        BeaconEnlightenmentRecipe potato = beacon.stream().filter(r -> r.getId().getPath().endsWith("potato")).findFirst().orElseThrow();
        assertTrue(potato.matches(new SimpleContainer(new ItemStack(Items.POISONOUS_POTATO)), game.clientLevel));
        assertEquals("1 minecraft:potato", potato.getResultItem(RegistryAccess.EMPTY).toString());
    }
}
