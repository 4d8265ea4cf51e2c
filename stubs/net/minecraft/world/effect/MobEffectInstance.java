// Stand-in for Minecraft's MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance {
    private final MobEffect effect;
    private int duration;

    public MobEffectInstance(MobEffect effect, int duration) {
        this.effect = effect;
        this.duration = duration;
    }

    public MobEffect getEffect() { return effect; }
    /**
     * Only counts down, unlike Minecraft's tick, which also applies the effect to an entity.
     */
    public boolean tick() { return --duration > 0; }
    @Override public String toString() { return effect + " (" + duration + " ticks)"; }
}
