// Stand-in for Minecraft's DataGenerator (with Forge's addProvider): runs the added providers in order.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.*;

public class DataGenerator {
    private final PackOutput packOutput;
    private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();
    public DataGenerator(Path root) { packOutput = new PackOutput(root); }
    public PackOutput getPackOutput() { return packOutput; }
    public <T extends DataProvider> T addProvider(boolean run, T p) {
        if (run) providersToRun.put(p.getName(), p);
        return p;
    }
    public void run() {
        for (DataProvider p : providersToRun.values()) {
            com.mojang.logging.LogUtils.getLogger().info("Starting provider: {}", p.getName());
            // Writes every file each time, with no hash cache, unlike the game's run.
            p.run(CachedOutput.NO_CACHE).join();
        }
    }
}
