/*
 * Runs the mod's data generation into a temporary folder and compares every produced file, by
 * relative path and full text, with the committed generated resources. A second test checks that
 * breaking a placed chromacube leaves exactly one item of itself and air.
 */
package net.bratetra.chrono.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.data.loading.DatagenModLoader;
import net.minecraftforge.fml.loading.Launcher;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The data run reproduces the committed resources, and a chromacube drops itself.
 */
class DataGenerationTest {
    private static final Path RESOURCES = Path.of("src/main/resources");

    @TempDir
    Path dir;

    /**
     * Maps each regular file under root to its text, keyed by its path relative to root; TreeMap
     * sorts the keys, so a failing comparison lists files in a stable order.
     */
    private static Map<String, String> files(Path root) throws Exception {
        Map<String, String> files = new TreeMap<>();
        // try-with-resources closes the Files.walk stream, which holds open directory handles
        // until it is closed.
        try (var walk = Files.walk(root)) {
            for (Path file : walk.filter(Files::isRegularFile).toList()) {
                // readString decodes as UTF-8, so a file whose bytes are not valid UTF-8 makes
                // this throw.
                files.put(root.relativize(file).toString(), Files.readString(file));
            }
        }
        return files;
    }

    @Test
    void dataRunReproducesTheCommittedResources() throws Exception {
        Launcher game = new Launcher(dir.resolve("game"));
        DatagenModLoader.runDataGen(game.loader.getModEventBus(), dir.resolve("out"), RESOURCES);
        Map<String, String> generated = files(dir.resolve("out"));
        // Any missing, extra or differing file fails, so the committed src/generated/resources
        // must be regenerated whenever a generator changes.
        assertEquals(files(Path.of("src/generated/resources")), generated);
        // The counts of block loot tables (16) and recipes (20) are pinned separately, so this
        // still fails if both trees lose the same files.
        assertEquals(16, generated.keySet().stream().filter(f -> f.startsWith("data/chrono/loot_tables/blocks/")).count());
        assertEquals(20, generated.keySet().stream().filter(f -> f.startsWith("data/chrono/recipes/")).count());
    }

    @Test
    void chromacubeBreaksIntoItself() throws Exception {
        Launcher game = new Launcher(dir);
        game.run("setblock 0 64 0 chrono:gray_chromacube");
        game.run("break 0 64 0");
        // Only item entities are collected, and exactly one stack holding one gray chromacube is
        // expected, so a doubled or missing drop fails.
        assertEquals(List.of("1 chrono:gray_chromacube"), game.level.getEntities().stream()
                .filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString()).toList());
        assertTrue(game.level.getBlockState(new net.minecraft.core.BlockPos(0, 64, 0)).isAir());
    }
}
