// Stand-in for Forge's FMLPaths: the game folder and its config folder.
package net.minecraftforge.fml.loading;

import java.nio.file.*;

public enum FMLPaths {
    GAMEDIR, CONFIGDIR;
    private static Path gameDir = Path.of(".");
    public static void setGameDir(Path dir) { gameDir = dir; }
    public Path get() { return this == GAMEDIR ? gameDir : gameDir.resolve("config"); }
}
