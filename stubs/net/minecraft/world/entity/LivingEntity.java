// Stand-in for Minecraft's LivingEntity: active effects.
package net.minecraft.world.entity;

import net.minecraft.world.effect.*;
import net.minecraft.world.level.*;
import java.util.*;

public abstract class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    protected LivingEntity(Level level) { super(level); }

    /**
     * Replaces any same effect and returns true; Minecraft merges instances and can refuse.
     */
    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_7292_(MobEffectInstance effect) { return addEffect(effect); }
    public boolean hasEffect(MobEffect effect) { return effects.containsKey(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    @Override
    public void tick() { effects.values().removeIf(e -> !e.tick()); }
}
