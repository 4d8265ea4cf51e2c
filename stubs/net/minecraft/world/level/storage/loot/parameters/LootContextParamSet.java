// Stand-in for Minecraft's LootContextParamSet: only its id, written as a loot table's "type".
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.ResourceLocation;

public record LootContextParamSet(ResourceLocation id) {}
