// Stand-in for Minecraft's RegistryAccess (handed to recipe result getters).
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess EMPTY = new RegistryAccess() {};
}
