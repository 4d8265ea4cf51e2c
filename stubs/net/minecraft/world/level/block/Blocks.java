// Stand-in for Minecraft's Blocks: the few vanilla blocks that are used.
package net.minecraft.world.level.block;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.state.BlockBehaviour.*;
import net.minecraftforge.registries.*;

public class Blocks {
    /**
     * Apart from light level, these blocks get default properties, without the hardness or tool
     * needs Minecraft gives them.
     */
    public static final Block AIR = register("air", new AirBlock(Properties.of()));
    public static final Block WATER = register("water", new LiquidBlock(Properties.of()));
    public static final Block STONE = register("stone", new Block(Properties.of()));
    public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of()));
    public static final Block GOLD_BLOCK = register("gold_block", new Block(Properties.of()));
    public static final Block DIAMOND_BLOCK = register("diamond_block", new Block(Properties.of()));
    public static final Block EMERALD_BLOCK = register("emerald_block", new Block(Properties.of()));
    public static final Block NETHERITE_BLOCK = register("netherite_block", new Block(Properties.of()));
    public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(Properties.of()));
    public static final Block GLOWSTONE = register("glowstone", new Block(Properties.of().lightLevel(s -> 15)));
    public static final Block BEACON = register("beacon", new BeaconBlock(Properties.of().lightLevel(s -> 15)));
    public static final Block f_50016_ = AIR;
    public static final Block f_50075_ = IRON_BLOCK;
    public static final Block f_50273_ = BEACON;

    private static Block register(String name, Block block) {
        ForgeRegistries.BLOCKS.register(new ResourceLocation(name), block);
        return block;
    }
}
