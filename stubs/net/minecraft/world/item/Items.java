// Stand-in for Minecraft's Items: the vanilla items the mod names, plus block items of the stand-in's blocks.
package net.minecraft.world.item;

import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraft.world.level.block.*;
import net.minecraftforge.registries.*;

public class Items {
    /**
     * A BlockItem here; Minecraft's air item is not one.
     */
    public static final Item AIR = block(Blocks.AIR);
    public static final Item STONE = block(Blocks.STONE);
    public static final Item IRON_BLOCK = block(Blocks.IRON_BLOCK);
    public static final Item GOLD_BLOCK = block(Blocks.GOLD_BLOCK);
    public static final Item DIAMOND_BLOCK = block(Blocks.DIAMOND_BLOCK);
    public static final Item EMERALD_BLOCK = block(Blocks.EMERALD_BLOCK);
    public static final Item NETHERITE_BLOCK = block(Blocks.NETHERITE_BLOCK);
    public static final Item REDSTONE_BLOCK = block(Blocks.REDSTONE_BLOCK);
    public static final Item GLOWSTONE = block(Blocks.GLOWSTONE);
    public static final Item BEACON = block(Blocks.BEACON);
    public static final Item AMETHYST_SHARD = item("amethyst_shard");
    public static final Item GLOW_INK_SAC = item("glow_ink_sac");
    public static final Item GLOW_BERRIES = item("glow_berries");
    /**
     * Plain items here, as are the chorus flower, mushroom block, dragon egg and concrete powder,
     * so they place no block; Minecraft makes them block items.
     */
    public static final Item AMETHYST_CLUSTER = item("amethyst_cluster");
    public static final Item RECOVERY_COMPASS = item("recovery_compass");
    public static final Item TORCHFLOWER_SEEDS = item("torchflower_seeds");
    public static final Item CHORUS_FLOWER = item("chorus_flower");
    public static final Item RED_MUSHROOM_BLOCK = item("red_mushroom_block");
    public static final Item DRAGON_EGG = item("dragon_egg");
    public static final Item GRAY_CONCRETE_POWDER = item("gray_concrete_powder");
    public static final Item SCUTE = item("scute");
    public static final Item IRON_INGOT = item("iron_ingot");
    public static final Item GOLD_INGOT = item("gold_ingot");
    public static final Item REDSTONE = item("redstone");
    public static final Item GLOWSTONE_DUST = item("glowstone_dust");
    public static final Item INK_SAC = item("ink_sac");
    public static final Item LAPIS_LAZULI = item("lapis_lazuli");
    public static final Item EXPERIENCE_BOTTLE = item("experience_bottle");
    public static final Item POTATO = item("potato");
    public static final Item POISONOUS_POTATO = item("poisonous_potato");
    public static final Item NETHER_STAR = item("nether_star");
    public static final Item PRISMARINE_SHARD = item("prismarine_shard");
    public static final Item HEART_OF_THE_SEA = item("heart_of_the_sea");
    public static final Item END_CRYSTAL = item("end_crystal");
    public static final Item DRAGON_BREATH = item("dragon_breath");
    public static final Item SWEET_BERRIES = item("sweet_berries");
    public static final Item HONEYCOMB = item("honeycomb");
    /**
     * Stack to 64 here; Minecraft's music discs stack to one.
     */
    public static final Item MUSIC_DISC_13 = disc("music_disc_13");
    public static final Item MUSIC_DISC_CAT = disc("music_disc_cat");
    public static final Item f_41852_ = AIR, f_41912_ = GOLD_BLOCK, f_41913_ = IRON_BLOCK, f_41959_ = DIAMOND_BLOCK, f_42065_ = BEACON;
    public static final Item f_151049_ = AMETHYST_SHARD, f_151056_ = GLOW_INK_SAC, f_151079_ = GLOW_BERRIES, f_151086_ = AMETHYST_CLUSTER;
    public static final Item f_220211_ = RECOVERY_COMPASS, f_271133_ = TORCHFLOWER_SEEDS, f_42003_ = CHORUS_FLOWER, f_42023_ = RED_MUSHROOM_BLOCK;
    public static final Item f_42104_ = DRAGON_EGG, f_42322_ = GRAY_CONCRETE_POWDER, f_42355_ = SCUTE, f_42416_ = IRON_INGOT, f_42417_ = GOLD_INGOT;
    public static final Item f_42451_ = REDSTONE, f_42525_ = GLOWSTONE_DUST, f_42532_ = INK_SAC, f_42534_ = LAPIS_LAZULI, f_42612_ = EXPERIENCE_BOTTLE;
    public static final Item f_42620_ = POTATO, f_42675_ = POISONOUS_POTATO, f_42686_ = NETHER_STAR, f_42695_ = PRISMARINE_SHARD;
    public static final Item f_42716_ = HEART_OF_THE_SEA, f_42729_ = END_CRYSTAL, f_42735_ = DRAGON_BREATH, f_42780_ = SWEET_BERRIES, f_42784_ = HONEYCOMB;

    private static Item item(String name) {
        Item item = new Item(new Item.Properties());
        ForgeRegistries.ITEMS.register(new ResourceLocation(name), item);
        return item;
    }

    private static Item disc(String name) {
        Item item = item(name);
        ItemTags.MUSIC_DISCS.values().add(item);
        return item;
    }

    private static Item block(Block block) {
        Item item = new BlockItem(block, new Item.Properties());
        ForgeRegistries.ITEMS.register(block.getId(), item);
        return item;
    }
}
