// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.level.block.*;

/**
 * Members sit in each key's own set here, not in registry tag data as in Minecraft.
 */
public class BlockTags {
    public static final TagKey<Block> MINEABLE_WITH_PICKAXE = TagKey.create("blocks", new ResourceLocation("mineable/pickaxe"));
    public static final TagKey<Block> NEEDS_STONE_TOOL = TagKey.create("blocks", new ResourceLocation("needs_stone_tool"));
    public static final TagKey<Block> f_144282_ = MINEABLE_WITH_PICKAXE;
    public static final TagKey<Block> f_144286_ = NEEDS_STONE_TOOL;
}
