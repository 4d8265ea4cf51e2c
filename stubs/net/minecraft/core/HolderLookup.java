// Stand-in for Minecraft's HolderLookup (registry lookups handed to tag providers).
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
