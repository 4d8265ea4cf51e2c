// Stand-in for Minecraft's CachedOutput: where data providers write their files (no hash cache).
package net.minecraft.data;

import java.nio.file.*;

public interface CachedOutput {
    CachedOutput NO_CACHE = (path, data) -> { Files.createDirectories(path.getParent()); Files.write(path, data); };
    void writeIfNeeded(Path path, byte[] data) throws java.io.IOException;
}
