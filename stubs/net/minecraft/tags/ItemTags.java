// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class ItemTags {
    public static final TagKey<Item> MUSIC_DISCS = TagKey.create("items", new ResourceLocation("music_discs"));
    public static final TagKey<Item> f_13158_ = MUSIC_DISCS;
}
