/*
 * Declares the mod's blocks on one deferred register and, next to each, its block item on
 * ModItems' register. Each RegistryObject is only a handle until the registers are attached to the
 * mod bus and registration runs, and calling get() earlier throws. Machine blocks share one set of
 * properties, while the eight chromacubes are plain blocks with half the machines' strength. Each
 * item is declared right after its block so that it can capture that block's handle.
 */
package net.bratetra.chrono.common.blocks;

import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.bratetra.chrono.Chrono;
import net.bratetra.chrono.common.items.ModItems;

/**
 * Every block of the mod, each with a BlockItem of the same name registered in ModItems.
 */
public class ModBlocks {
    /**
     * This must be the first static field. The initialisers below call register on it, and Java
     * runs static initialisers in textual order, so declaring it later would leave it null there.
     */
    public static final DeferredRegister<Block> BLOCKS_REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, Chrono.MOD_ID);

    /**
     * The lambda defers construction, so machineProperties() runs once per block at registration
     * time and each block gets its own Properties object.
     */
    public static final RegistryObject<Block> TEMPORAL_ABSORBER = BLOCKS_REGISTRY.register("temporal_absorber",
            () -> new TemporalAbsorberBlock(machineProperties()));
    /**
     * The item takes the same name so that the block and its item share one registry id in the
     * mod's namespace.
     */
    public static final RegistryObject<Item> TEMPORAL_ABSORBER_BLOCK_ITEM = registerBlockItem("temporal_absorber", TEMPORAL_ABSORBER);

    public static final RegistryObject<Block> TEMPORAL_INOCULATOR = BLOCKS_REGISTRY.register("temporal_inoculator",
            () -> new TemporalInoculatorBlock(machineProperties()));
    public static final RegistryObject<Item> TEMPORAL_INOCULATOR_BLOCK_ITEM = registerBlockItem("temporal_inoculator", TEMPORAL_INOCULATOR);

    public static final RegistryObject<Block> TEMPORAL_RECEPTACULUM = BLOCKS_REGISTRY.register("temporal_receptaculum",
            () -> new TemporalReceptaculumBlock(machineProperties()));
    public static final RegistryObject<Item> TEMPORAL_RECEPTACULUM_BLOCK_ITEM = registerBlockItem("temporal_receptaculum", TEMPORAL_RECEPTACULUM);

    public static final RegistryObject<Block> CHRONON_EMITTER = BLOCKS_REGISTRY.register("chronon_emitter",
            () -> new ChrononEmitterBlock(machineProperties()));
    public static final RegistryObject<Item> CHRONON_EMITTER_BLOCK_ITEM = registerBlockItem("chronon_emitter", CHRONON_EMITTER);

    public static final RegistryObject<Block> CHRONON_RECEPTOR = BLOCKS_REGISTRY.register("chronon_receptor",
            () -> new ChrononReceptorBlock(machineProperties()));
    public static final RegistryObject<Item> CHRONON_RECEPTOR_BLOCK_ITEM = registerBlockItem("chronon_receptor", CHRONON_RECEPTOR);

    public static final RegistryObject<Block> CONTINUUM_MATRIX_STABILIZER = BLOCKS_REGISTRY.register("continuum_matrix_stabilizer",
            () -> new ContinuumMatrixStabilizerBlock(machineProperties()));
    public static final RegistryObject<Item> CONTINUUM_MATRIX_STABILIZER_BLOCK_ITEM = registerBlockItem("continuum_matrix_stabilizer", CONTINUUM_MATRIX_STABILIZER);

    /**
     * noOcclusion stops adjacent blocks from culling the faces that touch this one. Without it,
     * the renderer-drawn singularity would show holes in its neighbours.
     */
    public static final RegistryObject<Block> CONTINUUM_MATRIX_SINGULARITY = BLOCKS_REGISTRY.register("continuum_matrix_singularity",
            () -> new ContinuumMatrixSingularityBlock(machineProperties().noOcclusion()));
    public static final RegistryObject<Item> CONTINUUM_MATRIX_SINGULARITY_BLOCK_ITEM = registerBlockItem("continuum_matrix_singularity", CONTINUUM_MATRIX_SINGULARITY);

    /**
     * The pedestal opts out of face culling the same way the singularity does.
     */
    public static final RegistryObject<Block> ITEM_PEDESTAL = BLOCKS_REGISTRY.register("item_pedestal",
            () -> new ItemPedestalBlock(machineProperties().noOcclusion()));
    public static final RegistryObject<Item> ITEM_PEDESTAL_BLOCK_ITEM = registerBlockItem("item_pedestal", ITEM_PEDESTAL);

    // The eight decorative chromacubes
    public static final RegistryObject<Block> RED_CHROMACUBE = registerChromacube("red_chromacube");
    /**
     * Each chromacube's item follows its block immediately. The eight pairs differ only in name.
     */
    public static final RegistryObject<Item> RED_CHROMACUBE_BLOCK_ITEM = registerBlockItem("red_chromacube", RED_CHROMACUBE);
    public static final RegistryObject<Block> GREEN_CHROMACUBE = registerChromacube("green_chromacube");
    public static final RegistryObject<Item> GREEN_CHROMACUBE_BLOCK_ITEM = registerBlockItem("green_chromacube", GREEN_CHROMACUBE);
    public static final RegistryObject<Block> BLUE_CHROMACUBE = registerChromacube("blue_chromacube");
    public static final RegistryObject<Item> BLUE_CHROMACUBE_BLOCK_ITEM = registerBlockItem("blue_chromacube", BLUE_CHROMACUBE);
    public static final RegistryObject<Block> YELLOW_CHROMACUBE = registerChromacube("yellow_chromacube");
    public static final RegistryObject<Item> YELLOW_CHROMACUBE_BLOCK_ITEM = registerBlockItem("yellow_chromacube", YELLOW_CHROMACUBE);
    public static final RegistryObject<Block> WHITE_CHROMACUBE = registerChromacube("white_chromacube");
    public static final RegistryObject<Item> WHITE_CHROMACUBE_BLOCK_ITEM = registerBlockItem("white_chromacube", WHITE_CHROMACUBE);
    public static final RegistryObject<Block> GRAY_CHROMACUBE = registerChromacube("gray_chromacube");
    public static final RegistryObject<Item> GRAY_CHROMACUBE_BLOCK_ITEM = registerBlockItem("gray_chromacube", GRAY_CHROMACUBE);
    public static final RegistryObject<Block> PURPLE_CHROMACUBE = registerChromacube("purple_chromacube");
    public static final RegistryObject<Item> PURPLE_CHROMACUBE_BLOCK_ITEM = registerBlockItem("purple_chromacube", PURPLE_CHROMACUBE);
    public static final RegistryObject<Block> PINK_CHROMACUBE = registerChromacube("pink_chromacube");
    public static final RegistryObject<Item> PINK_CHROMACUBE_BLOCK_ITEM = registerBlockItem("pink_chromacube", PINK_CHROMACUBE);

    /**
     * Returns a fresh Properties on each call, so a caller can chain noOcclusion without changing
     * the other machines.
     */
    private static BlockBehaviour.Properties machineProperties() {
        // strength(3.0F) sets both hardness and blast resistance. requiresCorrectToolForDrops
        // means the block drops nothing unless it is broken with the proper tool, and block tags
        // decide which tool that is.
        return BlockBehaviour.Properties.of().strength(3.0F).requiresCorrectToolForDrops();
    }

    /**
     * Chromacubes are plain Blocks with no entity or behaviour. A strength of 1.5 is half the
     * machines' hardness and blast resistance.
     */
    private static RegistryObject<Block> registerChromacube(String name) {
        return BLOCKS_REGISTRY.register(name, () -> new Block(BlockBehaviour.Properties.of().strength(1.5F).requiresCorrectToolForDrops()));
    }

    /**
     * A RegistryObject fits the Supplier parameter. Its get() is deferred inside the item lambda,
     * so the block is resolved only during item registration, which Forge runs after blocks.
     * Default Item.Properties give a stack size of 64.
     */
    private static RegistryObject<Item> registerBlockItem(String name, Supplier<Block> block) {
        return ModItems.ITEM_REGISTRY.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
