// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

public class MobEffects {
    public static final MobEffect GLOWING = new MobEffect("minecraft:glowing");
    public static final MobEffect f_19619_ = GLOWING;
}
