/*
 * Drives chronon emitters, receptors, the time wand and the acceleration sceptrums through
 * Launcher commands. flux is read back from the server's block entities through
 * ChronoBlockEntity's handler. placeEmitterAndReceptor builds the shared layout: an absorber at x
 * 0 with an emitter on its east face at x 1, and an inoculator at x 5 with a receptor at x 6. A
 * link needs the wand used on the receptor first and then on the emitter. Chat from both sides is
 * collected in game.messages with "[client]" or "[server]" in front.
 */
package net.bratetra.chrono.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraftforge.fml.loading.Launcher;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.api.ChronoBlockEntity;
import net.bratetra.chrono.common.block_entities.ChrononEmitterBlockEntity;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Emitters and receptors move flux, the wand links them, the sceptrums accelerate.
 */
class ChrononTest {
    @TempDir
    Path gameDir;
    Launcher game;

    @BeforeEach
    void start() throws Exception {
        game = new Launcher(gameDir);
    }

    private long flux(int x, int y, int z) {
        // Reads the server copy; the cast fails if the block at that position is not a
        // ChronoBlockEntity.
        return ((ChronoBlockEntity) game.level.getBlockEntity(new BlockPos(x, y, z))).getTimeFluxHandler().getTimeFlux();
    }

    private void placeEmitterAndReceptor() throws Exception {
        game.run("setblock 0 64 0 chrono:temporal_absorber");
        game.run("setblock 5 64 0 chrono:temporal_inoculator");
        game.run("give chrono:chronon_emitter");
        // Using the held emitter on the absorber's east face places it one block east, at 1 64 0,
        // as the next test's first assertions confirm.
        game.run("use 0 64 0 east");
        game.run("give chrono:chronon_receptor");
        game.run("use 5 64 0 east");
    }

    @Test
    void linkedEmitterMovesFluxFromItsBlockToTheReceptorsBlock() throws Exception {
        placeEmitterAndReceptor();
        assertTrue(game.run("data 1 64 0").contains("chrono:chronon_emitter[face=wall,facing=east,waterlogged=false]"));
        assertTrue(game.run("data 6 64 0").contains("chrono:chronon_receptor[face=wall,facing=east,waterlogged=false]"));

        game.run("use 1 64 0");
        // Using the emitter without a wand and without a link only reports, and the report comes
        // from the client side.
        assertTrue(game.messages.contains("[client] No saved coordinates"));
        game.run("give chrono:time_wand");
        // The order matters: the receptor is used first so the wand carries its position, and the
        // emitter then takes it. Reversing the order gives "No receptor position saved", as
        // wandOnAnEmitterBeforeAnyReceptorLinksNothing shows.
        game.run("use 6 64 0");
        game.run("use 1 64 0");
        assertTrue(game.messages.contains("[server] Emitter linked to: 6, 64, 0"), game.messages.toString());
        // The link flag is checked on the client copy, which shows it was synced.
        assertTrue(((ChrononEmitterBlockEntity) game.clientLevel.getBlockEntity(new BlockPos(1, 64, 0))).hasSavedCoordinates);

        game.tick(40);
        // Forty ticks at the default rate give ten gains of four, 40 flux in all. All of it
        // arrives at the inoculator, and the absorber is left with 0.
        assertEquals(40, flux(5, 64, 0));
        assertEquals(0, flux(0, 64, 0));

        // With an empty hand, using the linked emitter shows its saved coordinates on the client.
        game.run("give minecraft:air");
        game.run("use 1 64 0");
        assertTrue(game.messages.contains("[client] Saved Coordinates: 6, 64, 0"));

        // System.out is captured only around the receptor use, because the attached block's name
        // is printed there rather than sent as a chat message. finally restores the stream.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            game.run("use 6 64 0");
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("The Receptor is attached to: Temporal Inoculator"), printed.toString());
    }

    @Test
    void emitterNeedsASturdyFaceAndDropsWhenItsSupportGoes() throws Exception {
        placeEmitterAndReceptor();
        game.run("give chrono:chronon_emitter");
        game.run("use 1 64 0 east sneak");
        // Sneak-using the held emitter against the emitter's own east side places nothing at 2 64
        // 0, because the emitter does not offer a face it can attach to.
        assertTrue(game.level.getBlockState(new BlockPos(2, 64, 0)).isAir());

        game.run("break 0 64 0");
        // Breaking the absorber removes the emitter that hung on it and drops it as an item
        // entity.
        assertTrue(game.level.getBlockState(new BlockPos(1, 64, 0)).isAir());
        assertTrue(game.level.getEntities().stream().anyMatch(e -> e instanceof ItemEntity item
                && item.getItem().getItem().toString().equals("chrono:chronon_emitter")));

        // Placed into water, an emitter and a receptor hold it as their fluid; a chromacube does not.
        game.run("setblock 0 60 0 minecraft:stone");
        Direction[] sides = {Direction.UP, Direction.EAST, Direction.WEST};
        String[] blocks = {"chronon_emitter", "chronon_receptor", "gray_chromacube"};
        for (int i = 0; i < sides.length; i++) {
            BlockPos pos = new BlockPos(0, 60, 0).relative(sides[i]);
            // All three sides lie in the x-y plane around the stone, so z stays 0 and only x and y
            // come from pos.
            game.run("setblock " + pos.getX() + " " + pos.getY() + " 0 minecraft:water");
            game.run("give chrono:" + blocks[i]);
            game.run("use 0 60 0 " + sides[i]);
            // sides[i] is paired with blocks[i]; i < 2 picks the emitter and the receptor, which
            // must leave a water source behind, while the chromacube at i = 2 must not.
            assertEquals(i < 2, game.level.getFluidState(pos).isSource(), blocks[i]);
        }
    }

    @Test
    void wandOnAnEmitterBeforeAnyReceptorLinksNothing() throws Exception {
        placeEmitterAndReceptor();
        game.run("give chrono:time_wand");
        game.run("use 1 64 0");
        assertTrue(game.messages.contains("[server] No receptor position saved"));
        assertFalse(((ChrononEmitterBlockEntity) game.level.getBlockEntity(new BlockPos(1, 64, 0))).hasSavedCoordinates);
    }

    @Test
    void sceptrumsRunTheTickerTheirConfiguredNumberOfTimes() throws Exception {
        // An interval of 1 makes every ticker run a gain of four, so each flux value below equals
        // four times the number of runs.
        ChronoConfig.temporalAbsorberInterval = 1;
        game.run("setblock 0 64 0 chrono:temporal_absorber");
        game.run("give chrono:sceptrum_accelerationis_mk1");
        game.run("use 0 64 0");
        // The first sceptrum gives 32 = 8 runs × 4. The second adds 128 (32 runs), for 160. The
        // third adds at least 60 runs, but flux stops at the absorber's capacity of 400.
        assertEquals(32, flux(0, 64, 0));
        game.run("give chrono:sceptrum_accelerationis_mk2");
        game.run("use 0 64 0");
        assertEquals(160, flux(0, 64, 0));
        game.run("give chrono:sceptrum_accelerationis_mk3");
        game.run("use 0 64 0");
        assertEquals(400, flux(0, 64, 0));

        game.run("setblock 2 64 0 chrono:gray_chromacube");
        // A chromacube has no ticker, so both sides return PASS.
        assertTrue(game.run("use 2 64 0").startsWith("Client PASS, server PASS"));
        // A block entity that never ticks is not run either.
        game.run("setblock 4 64 0 chrono:continuum_matrix_stabilizer");
        assertTrue(game.run("use 4 64 0").startsWith("Client PASS, server PASS"));
    }
}
