/*
 * Checks the mod's JEI support by starting the stub JEI runtime on a launched game's plugins. It
 * then inspects what the two recipe categories register, lay out, draw and show in tooltips. Each
 * test builds its own Launcher over a new temporary game directory. The second test edits that
 * directory's config and replaces the client level's recipes in place. It then goes through
 * recipe(), which starts a new runtime, so the changed state is registered again.
 */
package net.bratetra.chrono.compat.jei;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonParser;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.library.JeiRuntime;
import net.bratetra.chrono.common.recipes.ModRecipes;
import net.bratetra.chrono.helper.ChronoHelpers;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Both categories with their recipes from the client level, catalysts, layout, drawing and
 * requirement tooltips.
 */
class ModJeiPluginTest {
    /**
     * JUnit gives each test method a new empty directory, so the config edit in one test cannot
     * reach the other.
     */
    @TempDir
    Path gameDir;

    @Test
    void categoriesLayOutDrawAndExplainTheirRecipes() throws Exception {
        Launcher game = new Launcher(gameDir);
        // start runs the plugins' category, recipe and catalyst registration straight away, so
        // every lookup below reads a runtime that is already filled.
        JeiRuntime jei = JeiRuntime.start(game.loader.getJeiPlugins());
        assertEquals(2, jei.categories().size());
        // Catalyst lists print each stack as count and item id, in the order the plugin registered
        // them; the matrix category expects two catalysts, the beacon category one.
        assertEquals("[1 minecraft:beacon]", jei.catalysts(BeaconTradingCategory.TYPE).toString());
        assertEquals("[1 chrono:continuum_matrix_singularity, 1 chrono:item_pedestal]", jei.catalysts(ContinuumMatrixCategory.TYPE).toString());

        List<JeiRuntime.LaidOutRecipe> beacon = jei.recipes(BeaconTradingCategory.TYPE);
        // Seven beacon recipes and eight matrix recipes are pinned, so adding or removing recipe
        // data changes these counts.
        assertEquals(7, beacon.size());
        // Recipes are picked by the end of their id, which layOut takes from Recipe.getId, so the
        // namespace in front does not matter.
        JeiRuntime.LaidOutRecipe steel = beacon.stream().filter(r -> r.id().endsWith("chromatic_steel")).findFirst().orElseThrow();
        // Each slot is printed as role, position and first stack: steel trading has just one input
        // at x 10 and one output at x 90, both on row y 7.
        assertEquals("[INPUT (10, 7): minecraft:iron_ingot, OUTPUT (90, 7): chrono:chromatic_steel_ingot]",
                steel.slots().stream().map(s -> s.getRole() + " (" + s.x() + ", " + s.y() + "): " + s.stacks().get(0).getItem()).toList().toString());
        // drawn holds the GUI draw calls plus the models sent to the client's buffers during
        // layout, so a change to the background, the draw method or the rendered models shifts
        // this count.
        assertEquals(11, steel.drawn().size());

        List<JeiRuntime.LaidOutRecipe> matrix = jei.recipes(ContinuumMatrixCategory.TYPE);
        assertEquals(8, matrix.size());
        JeiRuntime.LaidOutRecipe pink = matrix.stream().filter(r -> r.id().endsWith("pink_chromacube")).findFirst().orElseThrow();
        List<String> positions = pink.slots().stream().map(s -> s.x() + "," + s.y()).toList();
        // Positions come in the order setRecipe adds slots: six around the ring, the centre at
        // (56, 54), then four on the bottom row at y 142, 24 apart from x 4.
        assertEquals(List.of("56,0", "15,25", "15,72", "56,96", "97,72", "97,24", "56,54", "4,142", "28,142", "52,142", "76,142"), positions);
        // The first bottom slot lists the matrix minimums after a blank line; pink needs 512 of
        // each of the three.
        assertEquals(List.of("Matrix Requirements", "", "Synergism Min: 512", "Entropy Min: 512", "Momentum Min: 512"), pink.slots().get(7).tooltipLines());
        // The cost is given in full and in the short form from formattedNumber, where 1000000
        // becomes 1.0M.
        assertEquals(List.of("Time Flux Cost", "1000000 [1.0M]"), pink.slots().get(10).tooltipLines());
        // Only containment is checked, so other lines in the catalyst tooltip may change without
        // failing this test.
        assertTrue(pink.slots().get(9).tooltipLines().contains("The catalyst is kept"));
        assertEquals(7, pink.drawn().size());
    }

    @Test
    void requirementSlotsFollowTheRecipeAndTheConfig() throws Exception {
        Launcher game = new Launcher(gameDir);
        JeiRuntime.LaidOutRecipe white = recipe(game, "white_chromacube");
        // White lays out ten slots, eight of them inputs, and its requirements tooltip sits at
        // index 9, not at index 7 as in pink.
        assertEquals(10, white.slots().size());
        assertEquals(8, white.slots().stream().filter(s -> s.getRole() == RecipeIngredientRole.INPUT).count());
        assertEquals("Synergism Min: 10", white.slots().get(9).tooltipLines().get(2));
        // formattedNumber keeps 999 as it is and shortens larger magnitudes with a suffix while
        // keeping the sign: -1500 gives -1.5K and 2500000000 gives 2.5B.
        assertEquals(List.of("999", "-1.5K", "10K", "2.5B"), List.of(ChronoHelpers.formattedNumber(999), ChronoHelpers.formattedNumber(-1500),
                ChronoHelpers.formattedNumber(10_000), ChronoHelpers.formattedNumber(2_500_000_000L)));

        // The Launcher wrote this config into the temporary directory; turning
        // continuumMatrixHostileConsumption on and running reload lets the next layout read the
        // new value.
        Path config = gameDir.resolve("config/chrono-common.toml");
        Files.writeString(config, Files.readString(config).replace("continuumMatrixHostileConsumption = false", "continuumMatrixHostileConsumption = true"));
        game.run("reload");
        // With hostile consumption on, the third line of the cost tooltip is expected to say that
        // all stored flux is consumed.
        assertEquals("All stored time flux is consumed", recipe(game, "pink_chromacube").slots().get(10).tooltipLines().get(2));

        // A catalyst is shown even when the recipe has no other requirement.
        game.clientLevel.getRecipeManager().replaceRecipes(List.of(ModRecipes.CONTINUUM_MATRIX_SERIALIZER.get().fromJson(new ResourceLocation("pack", "egg"),
                JsonParser.parseString("{ingredients:[{item:'minecraft:stone'}],catalyst:{item:'minecraft:dragon_egg'},result:{item:'minecraft:stone'}}").getAsJsonObject())));
        // With one ingredient and a catalyst, the layout keeps the top ring slot and the centre
        // output, and the catalyst moves to the first bottom position (4, 142).
        assertEquals("[INPUT (56, 0): minecraft:stone, OUTPUT (56, 54): minecraft:stone, INPUT (4, 142): minecraft:dragon_egg]", recipe(game, "egg").slots().toString());
    }

    /**
     * Starts a new runtime on every call, so config and recipe changes made earlier are seen, and
     * returns the first matrix recipe whose id ends with name; orElseThrow throws
     * NoSuchElementException when no recipe matches.
     */
    private static JeiRuntime.LaidOutRecipe recipe(Launcher game, String name) {
        return JeiRuntime.start(game.loader.getJeiPlugins()).recipes(ContinuumMatrixCategory.TYPE).stream()
                .filter(r -> r.id().endsWith(name)).findFirst().orElseThrow();
    }
}
