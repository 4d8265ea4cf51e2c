/*
 * Uses commands and ticks on a launched game to check what the mod adds to beacons. Items above an
 * active beacon are turned into other items, and nearby players glow unless the config turns that
 * off. A Continuum Matrix singularity above the beacon reports it as active until a block is
 * placed between them. Before each test a new Launcher starts over a fresh temporary directory.
 * beaconOnIronBase builds the smallest pyramid and waits for the beacon to see it.
 */
package net.bratetra.chrono.mixin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.fml.loading.Launcher;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.accessor.IBeaconAccessor;
import net.bratetra.chrono.common.block_entities.ContinuumMatrixSingularityBlockEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Beacon enlightenment through the woven beacon, and the matrix's beacon detection.
 */
class BeaconEnlightenmentTest {
    @TempDir
    Path gameDir;
    /**
     * Replaced before every test by start, so entities and recorded level events never carry over
     * between tests.
     */
    Launcher game;

    @BeforeEach
    void start() throws Exception {
        game = new Launcher(gameDir);
    }

    /**
     * Builds a 3x3 iron base one block under the beacon, a one-level pyramid, then waits 80 ticks,
     * since a vanilla beacon rechecks its base only every 80 game ticks.
     */
    private void beaconOnIronBase() throws Exception {
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                game.run("setblock " + x + " 63 " + z + " minecraft:iron_block");
            }
        }
        game.run("setblock 0 64 0 minecraft:beacon");
        game.tick(80);
    }

    /**
     * Each item entity's stack as count and id, in the level's entity order, which the list
     * assertions depend on.
     */
    private List<String> items() {
        return game.level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString()).toList();
    }

    @Test
    void activeBeaconTransformsItemsAndMakesPlayersGlow() throws Exception {
        beaconOnIronBase();
        // The mixin accessor exposes the beacon's pyramid level; one layer of iron gives 1.
        assertEquals(1, ((IBeaconAccessor) game.level.getBlockEntity(new BlockPos(0, 64, 0))).chrono$getLevels());
        // The trailing 5 yields a stack of five, and five steel ingots are expected, so the whole
        // stack converts at once.
        game.run("summon minecraft:iron_ingot 0.5 65 0.5 5");
        game.run("summon minecraft:poisonous_potato 0.5 66 0.5");
        game.run("tp 0.5 66 0.5");
        game.tick(4);

        assertEquals(List.of("5 chrono:chromatic_steel_ingot", "1 minecraft:potato"), items());
        // The failure message prints every recorded event, so a mismatch shows what was emitted
        // instead.
        assertTrue(game.level.events.contains("particles minecraft:end_rod x20 at 0.50, 65.00, 0.50"), game.level.events.toString());
        assertTrue(game.level.events.contains("sound minecraft:block.amethyst_block.chime at 0, 65, 0"));
        assertTrue(game.player.hasEffect(MobEffects.GLOWING));
    }

    @Test
    void onlyEveryThirdTickAndGlowingOffByConfig() throws Exception {
        // Set before the beacon is built, so glowing is already off when the beacon starts
        // applying effects.
        ChronoConfig.beaconGlowingEffect = false;
        beaconOnIronBase();
        game.tick(1);
        game.run("summon minecraft:iron_ingot 0.5 65 0.5");
        game.run("tp 0.5 66 0.5");
        // After 80 + 1 + 1 ticks the ingot is still iron, and within two more it is steel: the
        // conversion runs on a three-tick cycle, and these tick counts are set against it.
        game.tick(1);
        assertEquals(List.of("1 minecraft:iron_ingot"), items());
        game.tick(2);
        assertEquals(List.of("1 chrono:chromatic_steel_ingot"), items());
        // Six further ticks give any effect time to apply; none should appear while the config is
        // off.
        game.tick(6);
        assertTrue(game.player.getActiveEffects().isEmpty());
    }

    @Test
    void beaconWithoutBaseTransformsNothing() throws Exception {
        game.run("setblock 0 64 0 minecraft:beacon");
        // With no base the beacon stays at level 0, so after the scan and six more ticks, two full
        // three-tick cycles, the ingot is unchanged.
        game.tick(80);
        game.run("summon minecraft:iron_ingot 0.5 65 0.5");
        game.tick(6);
        assertEquals(List.of("1 minecraft:iron_ingot"), items());
    }

    @Test
    void matrixAboveAnActiveBeaconSeesIt() throws Exception {
        beaconOnIronBase();
        // The matrix sits four blocks above the beacon, with only air between them at first.
        game.run("setblock 0 68 0 chrono:continuum_matrix_singularity");
        game.tick(10);
        assertTrue(((ContinuumMatrixSingularityBlockEntity) game.level.getBlockEntity(new BlockPos(0, 68, 0))).beaconActive);

        // Glowstone between the beacon and the matrix; after 30 ticks the matrix is expected to
        // stop reporting an active beacon.
        game.run("setblock 0 66 0 minecraft:glowstone");
        game.tick(30);
        assertFalse(((ContinuumMatrixSingularityBlockEntity) game.level.getBlockEntity(new BlockPos(0, 68, 0))).beaconActive);
    }
}
