/*
 * Builds continuum matrix setups with Launcher commands. The tests cover the pedestal's one-item
 * slot, a craft from the right-click to its timed drop and back to idle, catalyst use, refusals, a
 * pending result that survives save and load, the explosion without stabilizers, and recipe
 * matching called directly on recipe objects. buildMatrix sets the layout: singularity at 0 70 0,
 * four diagonal stabilizers and eight pedestals at y 68, five iron blocks at y 67. A static
 * listener on the Forge event bus sets each craft event's cancelled flag to cancelCrafts, which
 * start resets to false before each test.
 */
package net.bratetra.chrono.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import com.google.gson.JsonParser;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.loading.Launcher;
import net.bratetra.chrono.ChronoConfig;
import net.bratetra.chrono.api.events.ContinuumMatrixCraftEvent;
import net.bratetra.chrono.common.block_entities.ContinuumMatrixSingularityBlockEntity;
import net.bratetra.chrono.common.block_entities.ItemPedestalBlockEntity;
import net.bratetra.chrono.common.blocks.ModBlocks;
import net.bratetra.chrono.common.custom.ContinuumMatrixAnimation;
import net.bratetra.chrono.common.recipes.ContinuumMatrixRecipe;
import net.bratetra.chrono.common.recipes.MatrixRecipeContainer;
import net.bratetra.chrono.common.recipes.ModRecipes;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The item pedestal, the continuum matrix craft and the craft event.
 */
class ContinuumMatrixTest {
    /**
     * Pedestal x and z offsets around the singularity's column, all at y 68. Index i is used both
     * to fill pedestal i and to read it back, and whiteChromacubeItems puts iron blocks at the
     * even indexes.
     */
    private static final int[][] PEDESTALS = {{-2, -2}, {-2, 2}, {2, 2}, {2, -2}, {3, 0}, {-3, 0}, {0, 3}, {0, -3}};
    /**
     * Static because the listener that reads it is registered once per class load and outlives
     * every test instance.
     */
    private static boolean cancelCrafts = false;

    static {
        // setCanceled is called with the flag on every event, so with the flag false the listener
        // writes false.
        MinecraftForge.EVENT_BUS.addListener((ContinuumMatrixCraftEvent event) -> event.setCanceled(cancelCrafts));
    }

    @TempDir
    Path gameDir;
    Launcher game;

    @BeforeEach
    void start() throws Exception {
        game = new Launcher(gameDir);
        cancelCrafts = false;
    }

    private String hand() {
        // The main-hand stack rendered as "count id", for example "4 minecraft:iron_ingot".
        return game.player.getItemInHand(InteractionHand.MAIN_HAND).toString();
    }

    private ItemPedestalBlockEntity pedestal(int i) {
        // Returns the server copy of pedestal i at y 68; the cast fails if that spot holds no
        // pedestal.
        return (ItemPedestalBlockEntity) game.level.getBlockEntity(new BlockPos(PEDESTALS[i][0], 68, PEDESTALS[i][1]));
    }

    /** A singularity at 0 70 0 with its stabilizers, eight pedestals, and five iron blocks in the layer below. */
    private void buildMatrix(String... pedestalItems) throws Exception {
        game.run("setblock 0 70 0 chrono:continuum_matrix_singularity");
        // The four diagonal neighbours of the column, two blocks below the singularity.
        for (int[] d : new int[][]{{1, 1}, {-1, 1}, {1, -1}, {-1, -1}}) {
            game.run("setblock " + d[0] + " 68 " + d[1] + " chrono:continuum_matrix_stabilizer");
        }
        for (int x = 0; x < 5; x++) {
            game.run("setblock " + x + " 67 -4 minecraft:iron_block");
        }
        // pedestalItems must have at least eight entries, or indexing it throws. Each pedestal is
        // placed, one item is given, and using the pedestal puts the held item into it.
        for (int i = 0; i < PEDESTALS.length; i++) {
            game.run("setblock " + PEDESTALS[i][0] + " 68 " + PEDESTALS[i][1] + " chrono:item_pedestal");
            game.run("give " + pedestalItems[i]);
            game.run("use " + PEDESTALS[i][0] + " 68 " + PEDESTALS[i][1]);
        }
        // Leaves the hand empty, so a later use of the singularity holds nothing unless the test
        // gives an item.
        game.run("give minecraft:air");
        // Forty ticks pass before the test continues; the explosion test shows the singularity
        // acts on its structure within that span.
        game.tick(40);
    }

    private static String[] whiteChromacubeItems() {
        String[] items = new String[8];
        // Even indexes get iron blocks and odd indexes get chromatic steel ingots, four of each.
        for (int i = 0; i < 8; i++) items[i] = i % 2 == 0 ? "minecraft:iron_block" : "chrono:chromatic_steel_ingot";
        return items;
    }

    private List<String> droppedItems() {
        // Every item entity in the server level, as "count id" strings, in the level's entity
        // order.
        return game.level.getEntities().stream().filter(e -> e instanceof ItemEntity).map(e -> ((ItemEntity) e).getItem().toString()).toList();
    }

    @Test
    void pedestalTakesOneItemAndGivesItBack() throws Exception {
        game.run("setblock 0 64 0 chrono:item_pedestal");
        game.run("give minecraft:iron_ingot 5");
        // From a stack of five, the pedestal takes one and four stay in hand.
        assertTrue(game.run("use 0 64 0").startsWith("Client SUCCESS, server SUCCESS"));
        assertEquals("4 minecraft:iron_ingot", hand());
        assertTrue(game.run("data 0 64 0").contains("id:\"minecraft:iron_ingot\",Count:1b"));
        ItemPedestalBlockEntity client = (ItemPedestalBlockEntity) game.clientLevel.getBlockEntity(new BlockPos(0, 64, 0));
        // The client copy holds the same single ingot, so the insertion was synced.
        assertEquals("1 minecraft:iron_ingot", client.getItemStackHandler().getStackInSlot(0).toString());

        // A second use while the pedestal is full returns PASS on the server and leaves the hand
        // unchanged.
        assertTrue(game.run("use 0 64 0").contains("server PASS"));
        assertEquals("4 minecraft:iron_ingot", hand());

        game.run("give minecraft:air");
        // With an empty hand, using the pedestal hands its item back, and the client copy is
        // emptied too.
        game.run("use 0 64 0");
        assertEquals("1 minecraft:iron_ingot", hand());
        assertTrue(client.getItemStackHandler().getStackInSlot(0).isEmpty());
    }

    @Test
    void matrixCraftsTheWhiteChromacubeFromItsPedestals() throws Exception {
        buildMatrix(whiteChromacubeItems());
        ContinuumMatrixSingularityBlockEntity matrix = (ContinuumMatrixSingularityBlockEntity) game.level.getBlockEntity(new BlockPos(0, 70, 0));
        assertEquals(10, matrix.getSynergism());

        game.run("use 0 70 0");
        // Starting the craft sets the crafting state and the CRAFTING animation, and it empties
        // all eight pedestals at once.
        assertTrue(matrix.isCraftingState);
        assertEquals(ContinuumMatrixAnimation.CRAFTING, matrix.getCurrentAnimation());
        for (int i = 0; i < 8; i++) assertTrue(pedestal(i).getItemStackHandler().getStackInSlot(0).isEmpty());

        // The result drops exactly on the hundredth tick: none after 99 ticks, one after 100.
        game.tick(99);
        assertTrue(droppedItems().isEmpty());
        game.tick(1);
        assertEquals(List.of("1 chrono:white_chromacube"), droppedItems());
        // Five ticks after the drop, the animation is back to IDLE.
        game.tick(5);
        assertEquals(ContinuumMatrixAnimation.IDLE, matrix.getCurrentAnimation());
    }

    @Test
    void colourCraftConsumesTheWhiteChromacubeCatalyst() throws Exception {
        String[] items = new String[8];
        for (int i = 0; i < 8; i++) items[i] = i % 2 == 0 ? "minecraft:scute" : "minecraft:torchflower_seeds";
        buildMatrix(items);
        game.run("give chrono:white_chromacube 2");
        game.run("use 0 70 0");
        // Holding two white chromacubes, the craft takes one as its catalyst.
        assertEquals("1 chrono:white_chromacube", hand());
        game.tick(100);
        assertEquals(List.of("1 chrono:green_chromacube"), droppedItems());
    }

    @Test
    void wrongPedestalItemOrCancelledEventConsumesNothing() throws Exception {
        String[] items = whiteChromacubeItems();
        items[0] = "minecraft:gold_block";
        buildMatrix(items);
        game.run("use 0 70 0");
        // With one wrong item the craft does not start, and the gold block stays on its pedestal.
        assertEquals("1 minecraft:gold_block", pedestal(0).getItemStackHandler().getStackInSlot(0).toString());

        game.run("give minecraft:air");
        // An empty-handed use takes the gold block back, and using it again while holding an iron
        // block puts the right item in its place.
        game.run("use -2 68 -2");
        game.run("give minecraft:iron_block");
        game.run("use -2 68 -2");
        game.run("give minecraft:air");
        // With the pedestals now correct, only the cancelled event stops the craft; the matrix is
        // not crafting and no pedestal is emptied.
        cancelCrafts = true;
        game.run("use 0 70 0");
        ContinuumMatrixSingularityBlockEntity matrix = (ContinuumMatrixSingularityBlockEntity) game.level.getBlockEntity(new BlockPos(0, 70, 0));
        assertFalse(matrix.isCraftingState);
        for (int i = 0; i < 8; i++) assertFalse(pedestal(i).getItemStackHandler().getStackInSlot(0).isEmpty());
    }

    @Test
    void craftSurvivesAReloadOfTheBlockEntity() throws Exception {
        buildMatrix(whiteChromacubeItems());
        game.run("use 0 70 0");
        game.tick(50);
        // Halfway through, the pending result is already stored in the saved data.
        assertTrue(game.run("data 0 70 0").contains("PendingRecipeResult:{id:\"chrono:white_chromacube\",Count:1b}"));

        BlockPos pos = new BlockPos(0, 70, 0);
        // The entity is saved with full metadata, loaded into a new instance and put back in the
        // level. The remaining 50 ticks complete the 100-tick craft from the loaded state alone.
        CompoundTag saved = game.level.getBlockEntity(pos).saveWithFullMetadata();
        ContinuumMatrixSingularityBlockEntity reloaded = new ContinuumMatrixSingularityBlockEntity(pos, game.level.getBlockState(pos));
        reloaded.load(saved);
        game.level.setBlockEntity(reloaded);
        game.tick(50);
        assertEquals(List.of("1 chrono:white_chromacube"), droppedItems());
    }

    @Test
    void singularityWithoutStabilizersExplodesUnlessConfiguredNotTo() throws Exception {
        game.run("setblock 0 70 0 chrono:continuum_matrix_singularity");
        game.tick(40);
        // After 40 ticks the level records one explosion of power 12 at the singularity's
        // position.
        assertEquals(List.of("explosion of power 12.0 at 0.0, 70.0, 0.0"), game.level.events);

        ChronoConfig.shouldMatrixExplode = false;
        game.tick(40);
        // With explosion turned off, another 40 ticks add no event, so the list still holds only
        // the first explosion.
        assertEquals(1, game.level.events.size());
    }

    @Test
    void recipeMatchingRules() throws Exception {
        ContinuumMatrixRecipe pink = recipe("pink_chromacube");
        ItemStack egg = new ItemStack(Items.DRAGON_EGG);
        // The first line is the matching case, and each later line changes one argument.
        // Coefficients 511 instead of 512 fail, as do an empty held stack, flux of 999,999 instead
        // of 1,000,000, seven items (gray is extra), and no beacon.
        assertTrue(pink.matches(pinkContainer(egg, 512, 1_000_000, 6, true), game.level));
        assertFalse(pink.matches(pinkContainer(egg, 511, 1_000_000, 6, true), game.level));
        assertFalse(pink.matches(pinkContainer(ItemStack.EMPTY, 512, 1_000_000, 6, true), game.level));
        assertFalse(pink.matches(pinkContainer(egg, 512, 999_999, 6, true), game.level));
        assertFalse(pink.matches(pinkContainer(egg, 512, 1_000_000, 7, true), game.level));
        assertFalse(pink.matches(pinkContainer(egg, 512, 1_000_000, 6, false), game.level));

        // A data-pack recipe matches only what the craft consumes: each ingredient takes the first pedestal it accepts.
        ContinuumMatrixRecipe discs = ModRecipes.CONTINUUM_MATRIX_SERIALIZER.get().fromJson(new ResourceLocation("pack", "discs"), JsonParser.parseString(
                "{ingredients:[{tag:'minecraft:music_discs'},{item:'minecraft:music_disc_13'}],result:{item:'minecraft:stone'}}").getAsJsonObject());
        // Eight slots, no beacon, nothing held, and zero for every number.
        MatrixRecipeContainer container = new MatrixRecipeContainer(8, false, ItemStack.EMPTY, 0, 0, 0, 0, 0);
        container.setItem(0, new ItemStack(Items.MUSIC_DISC_13));
        container.setItem(1, new ItemStack(Items.MUSIC_DISC_CAT));
        // Disc 13 sits in slot 0, so the tag ingredient takes it first. That leaves the cat disc
        // for the disc-13 ingredient, which rejects it. Swapping the slots lets the tag take the
        // cat disc and leaves disc 13 for the item ingredient, so the recipe matches.
        assertFalse(discs.matches(container, game.level));
        container.setItem(0, new ItemStack(Items.MUSIC_DISC_CAT));
        container.setItem(1, new ItemStack(Items.MUSIC_DISC_13));
        assertTrue(discs.matches(container, game.level));
    }

    /** The pink recipe's six chromacubes (a seventh item is left over), its coefficients and flux. */
    private static MatrixRecipeContainer pinkContainer(ItemStack held, long coefficients, long timeFlux, int items, boolean beacon) {
        MatrixRecipeContainer container = new MatrixRecipeContainer(8, beacon, held, coefficients, coefficients, coefficients, 0, timeFlux);
        // The items argument picks how many colours are used from the start of the list: 6 gives
        // exactly the pink recipe's cubes, and 7 adds gray.
        String[] colours = {"purple", "white", "blue", "red", "green", "yellow", "gray"};
        for (int i = 0; i < items; i++) {
            String name = colours[i] + "_chromacube";
            // The block is found by its registry path; orElseThrow fails the test if no such block
            // is registered.
            container.setItem(i, new ItemStack(ModBlocks.BLOCKS_REGISTRY.getEntries().stream()
                    .filter(block -> block.getId().getPath().equals(name)).findFirst().orElseThrow().get()));
        }
        return container;
    }

    private ContinuumMatrixRecipe recipe(String name) {
        // Finds a recipe whose id path is "continuum_matrix/" followed by the name, and throws if
        // there is none.
        return game.level.getRecipeManager().getAllRecipesFor(ModRecipes.CONTINUUM_MATRIX_TYPE.get()).stream()
                .filter(r -> r.getId().getPath().equals("continuum_matrix/" + name)).findFirst().orElseThrow();
    }
}
