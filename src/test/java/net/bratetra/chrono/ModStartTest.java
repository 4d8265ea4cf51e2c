/*
 * Checks mod startup through a Launcher built in a new empty game directory for each test. The
 * first test captures the startup log, counts what landed in the block, item, block entity and
 * recipe registries, and checks that both config files were written and the coefficient table was
 * read back. The second test edits the written TOML, sends "reload", checks the read, clamped and
 * rewritten values, and checks that a newly placed absorber gains the edited amount. The third
 * test compares the creative tab's display list with the mod's item registry entry by entry.
 */
package net.bratetra.chrono;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.loading.Launcher;
import net.minecraftforge.registries.ForgeRegistries;
import net.bratetra.chrono.common.ModCreativeTab;
import net.bratetra.chrono.common.blocks.ModBlocks;
import net.bratetra.chrono.common.custom.MatrixCoefficients;
import net.bratetra.chrono.common.custom.MatrixCoefficientsManager;
import net.bratetra.chrono.common.items.ModItems;
import net.bratetra.chrono.common.recipes.ModRecipes;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The mod starts in the host, its config is written and read back, and its tab lists
 * every item.
 */
class ModStartTest {
    /**
     * JUnit supplies a new, empty directory for each test, so every Launcher starts without config
     * files and has to write the defaults itself.
     */
    @TempDir
    Path gameDir;

    @Test
    void startRegistersEverythingAndLoadsCoefficients() throws Exception {
        // System.err is redirected only while the Launcher is being constructed, so the buffer
        // holds what the setup hooks print.
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log));
        try {
            new Launcher(gameDir);
        } finally {
            // Restoring in finally puts the real stream back even if startup throws, so later
            // output does not vanish into the buffer.
            System.setErr(err);
        }
        // Both lifecycle messages must be present; the whole captured log is the failure message,
        // so a missing phase shows what was printed instead.
        assertTrue(log.toString().contains("HELLO FROM COMMON SETUP") && log.toString().contains("HELLO from server starting"), log.toString());

        assertEquals(16, ModBlocks.BLOCKS_REGISTRY.getEntries().size());
        // For each of the 16 blocks, the item registry must hold the block's item under exactly
        // the block's own id.
        ModBlocks.BLOCKS_REGISTRY.getEntries().forEach(block ->
                assertEquals(block.getId(), ForgeRegistries.ITEMS.getKey(block.get().asItem()), "block item of " + block.getId()));
        assertEquals(21, ModItems.ITEM_REGISTRY.getEntries().size());
        // Only block entity types whose registry key has the "chrono" namespace are counted, so
        // vanilla types and types from other mods do not affect the count of 8.
        assertEquals(8, ForgeRegistries.BLOCK_ENTITY_TYPES.getValues().stream()
                .filter(type -> ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type).getNamespace().equals("chrono")).count());
        // The serializer found under chrono:continuum_matrix must equal the one the mod holds,
        // which shows it was registered under that id.
        assertEquals(ModRecipes.CONTINUUM_MATRIX_SERIALIZER.get(), ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation("chrono:continuum_matrix")));
        assertTrue(ModRecipes.BEACON_ENLIGHTENMENT_TYPE.isPresent());

        assertTrue(Files.exists(gameDir.resolve("config/chrono-common.toml")));
        assertTrue(Files.exists(gameDir.resolve("config/chrono_coefficients.json")));
        // Iron block's coefficients, read from the JSON file checked just above, must equal (2, 1,
        // 1, 0).
        assertEquals(new MatrixCoefficients(2, 1, 1, 0), MatrixCoefficientsManager.getCoefficients(Items.IRON_BLOCK));
    }

    @Test
    void configIsWrittenWithAllKeysAndEditsAreReadAndClamped() throws Exception {
        // Kept in a variable because this test sends commands and ticks after startup.
        Launcher game = new Launcher(gameDir);
        Path file = gameDir.resolve("config/chrono-common.toml");
        String written = Files.readString(file);
        assertTrue(written.startsWith("#====="), written);
        assertTrue(written.contains("CHRONO MOD CONFIGURATION"));
        // The pattern matches only lines that start with a word character and contain " = ", so
        // "#" comment lines are not counted; 21 such key lines are expected.
        assertEquals(21, written.lines().filter(line -> line.matches("\\w+ = .*")).count());
        assertTrue(written.contains("#Range: 1 ~ 16"));

        // Each replace targets the exact default line; if a default value changes, the replace
        // does nothing and the assertions below fail.
        Files.writeString(file, written.replace("temporalAbsorberGeneration = 4", "temporalAbsorberGeneration = 9")
                .replace("chronoUpdateInterval = 2", "chronoUpdateInterval = 0")
                .replace("beaconGlowingEffect = true", "beaconGlowingEffect = false"));
        game.run("reload");

        assertEquals(9, ChronoConfig.temporalAbsorberGeneration);
        // chronoUpdateInterval was written as 0 but reads as 1, so a value below its range is
        // raised to the minimum, and the next assertion shows the clamped value is written back to
        // the file.
        assertEquals(1, ChronoConfig.chronoUpdateInterval);
        assertEquals(false, ChronoConfig.beaconGlowingEffect);
        assertTrue(Files.readString(file).contains("chronoUpdateInterval = 1"));

        // The new generation changes what an absorber gains per cycle.
        game.run("setblock 0 64 0 chrono:temporal_absorber");
        // At the default interval, four ticks give one gain, so a single cycle at the edited
        // generation leaves TimeFlux at 9.
        game.tick(4);
        assertTrue(game.run("data 0 64 0").contains("TimeFlux:9L"));
    }

    @Test
    void creativeTabListsEveryItemOfTheMod() throws Exception {
        new Launcher(gameDir);
        CreativeModeTab tab = ModCreativeTab.CHRONO_TAB.get();

        // The tab's items and the registry's ids are both turned into strings. Comparing them as
        // lists means the tab must show every item, in registry order, with none extra and none
        // missing.
        List<String> shown = tab.getDisplayItems().stream().map(stack -> stack.getItem().toString()).toList();
        List<String> items = ModItems.ITEM_REGISTRY.getEntries().stream().map(item -> item.getId().toString()).toList();
        assertEquals(items, shown);
        assertEquals("Chrono", tab.getDisplayName().getString());
    }
}
