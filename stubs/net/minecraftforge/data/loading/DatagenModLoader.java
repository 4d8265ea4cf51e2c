// Stand-in for Forge's DatagenModLoader: the data run, on a mod bus whose registries have already fired.
package net.minecraftforge.data.loading;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import java.nio.file.*;
import java.util.concurrent.*;

public class DatagenModLoader {
    public static void runDataGen(IEventBus modBus, Path outputDir, Path existingResourcesDir) {
        DataGenerator generator = new DataGenerator(outputDir);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(existingResourcesDir), CompletableFuture.completedFuture(new HolderLookup.Provider() {}), true, true));
        generator.run();
    }
}
