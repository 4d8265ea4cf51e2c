/*
 * Places mod blocks with Launcher commands and renders the client level's block entity at that
 * position through the block entity render dispatcher. Each test then checks the recorded models,
 * their colours, poses and kinds, or the number of lightning vertices. models turns each drawn
 * model into its id followed by its colour channels rounded to 0-255, so colours compare as plain
 * strings. A fresh Launcher is built before each test.
 */
package net.bratetra.chrono.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.Launcher;
import net.bratetra.chrono.common.block_entities.ContinuumMatrixSingularityBlockEntity;
import net.bratetra.chrono.common.block_entities.TemporalInoculatorBlockEntity;
import net.bratetra.chrono.common.custom.ContinuumMatrixAnimation;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The seven renderers are registered and draw the client's synced copy of each block entity.
 */
class RenderersTest {
    @TempDir
    Path gameDir;
    Launcher game;

    @BeforeEach
    void start() throws Exception {
        game = new Launcher(gameDir);
    }

    /**
     * The block entity comes from clientLevel, so each assertion depends on server state having
     * been synced to the client. Partial tick is fixed at 0.
     */
    private MultiBufferSource.BufferSource render(int x, int y, int z) {
        return Minecraft.getInstance().getBlockEntityRenderDispatcher().render(game.clientLevel.getBlockEntity(new BlockPos(x, y, z)), 0F);
    }

    /** The models drawn, each as its id and colour in whole 0 to 255 steps. */
    private List<String> models(int x, int y, int z) {
        // Each channel is scaled to 255 and rounded; for example 0.56 gives 142.8, which rounds to
        // 143, and 1.0 gives 255.
        return render(x, y, z).models().stream().map(m -> m.id() + " " + Math.round(m.r() * 255) + "," + Math.round(m.g() * 255) + "," + Math.round(m.b() * 255)).toList();
    }

    @Test
    void absorberColourFollowsItsFill() throws Exception {
        game.run("setblock 0 64 0 chrono:temporal_absorber");
        // An empty absorber draws green-tinted (143,255,143). At TimeFlux 400, which is the
        // absorber's capacity in TimeFluxTest, it draws red-tinted (255,143,143).
        assertEquals(List.of("chrono:block/ambiguous_chromacube 143,255,143"), models(0, 64, 0));
        game.run("data 0 64 0 {TimeFlux:400L}");
        assertEquals(List.of("chrono:block/ambiguous_chromacube 255,143,143"), models(0, 64, 0));
    }

    @Test
    void inoculatorCubeTurnsRedWhenPoweredAndItsRingTurns() throws Exception {
        game.run("setblock 0 64 0 chrono:temporal_inoculator");
        // An unpowered inoculator draws the cube first and the ring second; the get(0) and get(1)
        // indexes below rely on that order.
        assertEquals(List.of("chrono:block/ambiguous_chromacube 255,255,255", "chrono:vfx/vfx_ring_1 255,255,255"), models(0, 64, 0));
        game.run("setblock 1 64 0 minecraft:redstone_block");
        // A redstone block on the adjacent side powers the inoculator, and its cube turns fully
        // red.
        assertEquals("chrono:block/ambiguous_chromacube 255,0,0", models(0, 64, 0).get(0));

        // At partial tick 0 the ring is drawn at the previous tick's angle.
        game.tick(1);
        // The ring pose is captured as a string after one tick and compared after another; the two
        // must differ, so the ring moves from tick to tick.
        String ringPose = render(0, 64, 0).models().get(1).pose().toString();
        game.tick(1);
        assertNotEquals(ringPose, render(0, 64, 0).models().get(1).pose().toString());
        // The server-side copy's ringAngle is still 0 after the ring has visibly turned, so the
        // angle advances only on the client copy.
        assertEquals(0F, ((TemporalInoculatorBlockEntity) game.level.getBlockEntity(new BlockPos(0, 64, 0))).ringAngle);
    }

    @Test
    void emitterDrawsItsBeamOnlyOnceLinkedWithLessDetailFarAway() throws Exception {
        game.run("setblock 0 64 0 minecraft:stone");
        game.run("setblock 1 64 0 chrono:chronon_emitter[face=wall,facing=east]");
        game.run("setblock 3 64 0 chrono:chronon_receptor[face=wall,facing=east]");
        // Before it is linked, the emitter draws no lightning vertices at all.
        assertEquals(0, render(1, 64, 0).vertexCount("lightning"));
        assertEquals(List.of("chrono:block/ambiguous_chromacube 255,255,255"), models(3, 64, 0));

        // Writing the saved coordinates directly links the emitter to the receptor at 3 64 0
        // without using the wand.
        game.run("data 1 64 0 {HasSavedCoordinates:1b,SavedX:3,SavedY:64,SavedZ:0}");
        int near = render(1, 64, 0).vertexCount("lightning");
        // One quad of four vertices per tube side: 16 segments of shell and core, two 32-strand helices.
        assertEquals((16 * 2 + 32 * 2) * 4 * 4, near);
        // The camera is moved 100 blocks along x; the beam must still be drawn, but with fewer
        // vertices.
        Minecraft.getInstance().gameRenderer.getMainCamera().setPosition(new Vec3(100, 64, 0));
        int far = render(1, 64, 0).vertexCount("lightning");
        assertTrue(near > far && far > 0, near + " near, " + far + " far");
    }

    @Test
    void receptaculumAndPedestalDrawWhatTheyHold() throws Exception {
        game.run("setblock 0 64 0 chrono:temporal_receptaculum");
        assertEquals(List.of("chrono:block/ambiguous_chromacube 255,255,255"), models(0, 64, 0));

        game.run("setblock 2 64 0 chrono:item_pedestal");
        // An empty pedestal draws no model at all.
        assertTrue(render(2, 64, 0).models().isEmpty());
        game.run("give minecraft:beacon");
        game.run("use 2 64 0");
        // Once the beacon has been put on the pedestal, the first model is of kind "item" with the
        // beacon's id.
        assertEquals("item", render(2, 64, 0).models().get(0).kind());
        assertEquals("minecraft:beacon", render(2, 64, 0).models().get(0).id());
    }

    @Test
    void matrixDrawsItsAnimationAndHalvesOfATransition() throws Exception {
        game.run("setblock 0 64 0 chrono:continuum_matrix_singularity");
        game.tick(25);
        // After 25 ticks the singularity draws 8 models.
        assertEquals(8, render(0, 64, 0).models().size());

        ContinuumMatrixSingularityBlockEntity server = (ContinuumMatrixSingularityBlockEntity) game.level.getBlockEntity(new BlockPos(0, 64, 0));
        // The animation is set on the server entity. Right after the call the client copy still
        // draws 8 models, and 15 ticks later the count rises to 24.
        server.setAnimation(ContinuumMatrixAnimation.CRAFTING, 105);
        assertEquals(8, render(0, 64, 0).models().size());
        game.tick(15);
        assertEquals(24, render(0, 64, 0).models().size());
    }
}
