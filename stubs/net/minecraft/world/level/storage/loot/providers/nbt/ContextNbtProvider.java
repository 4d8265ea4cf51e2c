// Stand-in for Minecraft's ContextNbtProvider: which context entity's NBT a copy_nbt function reads.
package net.minecraft.world.level.storage.loot.providers.nbt;

public final class ContextNbtProvider {
    public static final ContextNbtProvider BLOCK_ENTITY = new ContextNbtProvider("block_entity"), f_165562_ = BLOCK_ENTITY;
    private final String name;
    private ContextNbtProvider(String name) { this.name = name; }
    public String getName() { return name; }
}
