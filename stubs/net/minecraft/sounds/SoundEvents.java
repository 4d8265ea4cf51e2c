// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import net.minecraft.resources.*;

public class SoundEvents {
    public static final SoundEvent AMETHYST_BLOCK_CHIME = new SoundEvent(new ResourceLocation("block.amethyst_block.chime"));
    public static final SoundEvent f_144243_ = AMETHYST_BLOCK_CHIME;
}
