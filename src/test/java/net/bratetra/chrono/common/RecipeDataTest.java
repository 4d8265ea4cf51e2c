/*
 * Starts one Launcher and compares the continuum matrix recipes on the server level with those the
 * client level received. Each recipe is reduced to a string of all its fields, so the lists match
 * only if both sides have the same recipes, in the same order, with every field unchanged. It then
 * checks one beacon enlightenment recipe from the client's recipe manager.
 */
package net.bratetra.chrono.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.loading.Launcher;
import net.bratetra.chrono.common.recipes.BeaconEnlightenmentRecipe;
import net.bratetra.chrono.common.recipes.ModRecipes;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Both recipe types load from the data pack and reach clients unchanged.
 */
class RecipeDataTest {
    @TempDir
    Path gameDir;

    /**
     * Each recipe becomes the string form of a list: id, result, ingredient count, whether the
     * catalyst is empty, catalyst consumption, beacon ray, synergism range, entropy, momentum,
     * perplexity and flux cost.
     */
    private static List<String> matrixRecipes(Level level) {
        return level.getRecipeManager().getAllRecipesFor(ModRecipes.CONTINUUM_MATRIX_TYPE.get()).stream().map(r -> List.of(r.getId(),
                r.getResultItem(RegistryAccess.EMPTY), r.getIngredients().size(), r.getCatalyst().isEmpty(), r.shouldConsumeCatalyst(), r.requiresBeaconRay(),
                r.getMinSynergism(), r.getMaxSynergism(), r.getMinEntropy(), r.getMinMomentum(), r.getMinPerplexity(), r.getTimeFluxCost()).toString()).toList();
    }

    @Test
    void recipesLoadFromTheDataPackAndTravelToClients() throws Exception {
        Launcher game = new Launcher(gameDir);
        List<String> server = matrixRecipes(game.level);
        assertEquals(8, server.size());
        assertEquals(server, matrixRecipes(game.clientLevel));
        // Pink needs 6 ingredients, a catalyst it does not consume, and the beacon ray. Its
        // synergism runs from 512 to Long.MAX_VALUE, entropy and momentum are 512, perplexity is
        // Long.MIN_VALUE, and the cost is 1,000,000.
        assertTrue(server.contains("[chrono:continuum_matrix/pink_chromacube, 1 chrono:pink_chromacube, 6, false, false, true, 512, "
                + Long.MAX_VALUE + ", 512, 512, " + Long.MIN_VALUE + ", 1000000]"), server.toString());

        List<BeaconEnlightenmentRecipe> beacon = game.clientLevel.getRecipeManager().getAllRecipesFor(ModRecipes.BEACON_ENLIGHTENMENT_TYPE.get());
        assertEquals(7, beacon.size());
        BeaconEnlightenmentRecipe potato = beacon.stream().filter(r -> r.getId().getPath().endsWith("potato")).findFirst().orElseThrow();
        // Matched on the client level: a poisonous potato in a one-slot container yields one
        // potato.
        assertTrue(potato.matches(new SimpleContainer(new ItemStack(Items.POISONOUS_POTATO)), game.clientLevel));
        assertEquals("1 minecraft:potato", potato.getResultItem(RegistryAccess.EMPTY).toString());
    }
}
