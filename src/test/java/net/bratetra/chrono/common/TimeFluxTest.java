/*
 * Tests the absorber, inoculator and receptaculum, and the flux capability, through Launcher
 * commands and ticks. Flux is read on the server, and on the client to confirm sync. Several tests
 * change static ChronoConfig fields before placing blocks, to get easy numbers. The capability
 * test calls TimeFluxHandler directly to check the bounds of receive, extract and set. A fresh
 * Launcher is built before each test.
 */
package net.bratetra.chrono.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraftforge.fml.loading.Launcher;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.api.ChronoBlockEntity;
import net.bratetra.chrono.api.ModCapabilities;
import net.bratetra.chrono.api.TimeFluxHandler;
import net.bratetra.chrono.common.block_entities.TemporalInoculatorBlockEntity;
import net.minecraftforge.common.util.LazyOptional;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The absorber, inoculator and receptaculum, and the flux capability.
 */
class TimeFluxTest {
    @TempDir
    Path gameDir;
    Launcher game;

    @BeforeEach
    void start() throws Exception {
        game = new Launcher(gameDir);
    }

    private long flux(int x, int y, int z) {
        // Server copy of the block entity's flux.
        return ((ChronoBlockEntity) game.level.getBlockEntity(new BlockPos(x, y, z))).getTimeFluxHandler().getTimeFlux();
    }

    private long clientFlux(int x, int y, int z) {
        // Client copy, used to check that flux was synced.
        return ((ChronoBlockEntity) game.clientLevel.getBlockEntity(new BlockPos(x, y, z))).getTimeFluxHandler().getTimeFlux();
    }

    @Test
    void absorberGainsEachIntervalUpToCapacityAndSyncs() throws Exception {
        game.run("setblock 0 64 0 chrono:temporal_absorber");
        game.tick(7);
        // At the defaults the absorber gains four every fourth tick: four after 7 ticks, eight
        // after 8.
        assertEquals(4, flux(0, 64, 0));
        game.tick(1);
        assertEquals(8, flux(0, 64, 0));
        assertEquals(8, clientFlux(0, 64, 0));
        assertTrue(game.run("data 0 64 0").contains("TimeFlux:8L"));

        // A thousand ticks would give far more than 400, but flux stops at the capacity of 400.
        game.tick(1000);
        assertEquals(400, flux(0, 64, 0));
    }

    @Test
    void inoculatorRunsTheBlockAboveAndRedstonePausesIt() throws Exception {
        game.run("setblock 0 64 0 chrono:temporal_absorber");
        game.run("setblock 0 63 0 chrono:temporal_inoculator");
        game.run("data 0 63 0 {TimeFlux:2000L}");
        game.tick(4);
        // Four ticks of at most ten extra runs each, one flux per run; the absorber's own run
        // and the ten extra runs at game time 4 each gain four.
        assertEquals(1960, flux(0, 63, 0));
        assertEquals(44, flux(0, 64, 0));

        game.run("setblock 1 63 0 minecraft:redstone_block");
        assertTrue(game.run("data 0 63 0").contains("IsRedstonePowered:1b"));
        assertTrue(((TemporalInoculatorBlockEntity) game.clientLevel.getBlockEntity(new BlockPos(0, 63, 0))).isRedstonePowered);
        // While powered, the inoculator spends nothing, and the absorber gets only its own gain:
        // 44 + 4 = 48.
        game.tick(4);
        assertEquals(1960, flux(0, 63, 0));
        assertEquals(48, flux(0, 64, 0));

        game.run("setblock 1 63 0 minecraft:air");
        // With the power gone, another four ticks spend 40 again, leaving 1920.
        game.tick(4);
        assertEquals(1920, flux(0, 63, 0));

        // A pedestal above has no ticker, so nothing is spent on it.
        game.run("setblock 0 64 0 chrono:item_pedestal");
        game.tick(4);
        assertEquals(1920, flux(0, 63, 0));
    }

    @Test
    void inoculatorStopsWhenItCannotPayOneRun() throws Exception {
        // Each extra run now costs three flux.
        ChronoConfig.tickTimeFluxCost = 3;
        game.run("setblock 0 64 0 chrono:temporal_absorber");
        game.run("setblock 0 63 0 chrono:temporal_inoculator");
        game.run("data 0 63 0 {TimeFlux:7L}");
        game.tick(4);
        // Seven flux pays two runs of three; the one left is less than a run.
        assertEquals(1, flux(0, 63, 0));
    }

    @Test
    void receptaculumFillsTheMatrixAboveWithOnlyWhatFits() throws Exception {
        // The singularity's capacity is set to 300, so only 300 of the receptaculum's 500 can
        // move.
        ChronoConfig.continuumMatrixSingularityCapacity = 300;
        game.run("setblock 0 66 0 chrono:continuum_matrix_singularity");
        game.run("setblock 0 64 0 chrono:temporal_receptaculum");
        game.run("data 0 64 0 {TimeFlux:500L}");
        game.tick(2);
        assertEquals(300, flux(0, 66, 0));
        // The 200 that did not fit stay in the receptaculum.
        assertEquals(200, flux(0, 64, 0));
    }

    @Test
    void brokenReceptaculumKeepsItsFluxWhenPlacedAgain() throws Exception {
        game.run("setblock 0 64 0 chrono:temporal_receptaculum");
        game.run("data 0 64 0 {TimeFlux:1234L}");
        game.run("break 0 64 0");
        game.run("tp 0 64 0");
        // The broken block drops an item that keeps its flux under BlockEntityTag; the player
        // teleports to it and picks it up.
        assertEquals("Hand: 1 chrono:temporal_receptaculum{BlockEntityTag:{TimeFlux:1234L}}", game.run("pickup"));
        game.run("setblock 5 63 5 minecraft:stone");
        // Used on the top of the stone, it is placed at 5 64 5, where both the server and client
        // copies hold the kept 1234.
        game.run("use 5 63 5 up");
        assertEquals(1234, flux(5, 64, 5));
        assertEquals(1234, clientFlux(5, 64, 5));
    }

    @Test
    void capabilityMovesFluxWithinBoundsAndIsInvalidatedWhenRemoved() throws Exception {
        game.run("setblock 0 64 0 chrono:temporal_absorber");
        LazyOptional<TimeFluxHandler> capability = game.level.getBlockEntity(new BlockPos(0, 64, 0)).getCapability(ModCapabilities.TIME_FLUX_CAPABILITY);
        TimeFluxHandler handler = capability.resolve().orElseThrow();

        // A simulated receive reports that 400 would fit but changes nothing, so flux is still 0.
        assertEquals(400, handler.receiveTimeFlux(1000, true));
        assertEquals(0, handler.getTimeFlux());
        // The real receive fills to 400. A further receive takes nothing, extract takes 150, the
        // next extract gets only the 250 left, and extracting from empty returns 0.
        assertEquals(400, handler.receiveTimeFlux(1000, false));
        assertEquals(0, handler.receiveTimeFlux(1, false));
        assertEquals(150, handler.extractTimeFlux(150, false));
        assertEquals(250, handler.extractTimeFlux(1000, false));
        assertEquals(0, handler.extractTimeFlux(1, false));
        // A negative set is raised to 0.
        handler.setTimeFlux(-5);
        assertEquals(0, handler.getTimeFlux());

        // Removing the block invalidates the LazyOptional obtained earlier.
        game.run("setblock 0 64 0 minecraft:air");
        assertFalse(capability.isPresent());
    }
}
