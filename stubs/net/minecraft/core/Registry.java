// Stand-in for Minecraft's Registry (only its type is used, as a registry key's parameter).
package net.minecraft.core;

public interface Registry<T> {
}
