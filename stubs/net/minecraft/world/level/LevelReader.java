// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

public interface LevelReader extends BlockGetter {
    boolean isClientSide();
    default boolean m_5776_() { return isClientSide(); }
}
