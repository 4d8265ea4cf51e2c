// Stand-in for Forge's DatagenModLoader: the data run, on a mod bus whose registries have already fired.
package net.minecraftforge.data.loading;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

public class DatagenModLoader {
    /** Deletes outputDir/assets and outputDir/data (stale files), posts GatherDataEvent with server and client on, runs the providers. */
    public static void runDataGen(IEventBus modBus, Path outputDir, Path existingResourcesDir) {
        try {
            for (String pack : List.of("assets", "data")) {
                if (!Files.exists(outputDir.resolve(pack))) continue;
                try (Stream<Path> files = Files.walk(outputDir.resolve(pack))) {
                    for (Path p : files.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        DataGenerator generator = new DataGenerator(outputDir);
        ExistingFileHelper helper = new ExistingFileHelper(existingResourcesDir);
        modBus.post(new GatherDataEvent(generator, helper, CompletableFuture.completedFuture(new HolderLookup.Provider() {}), true, true));
        generator.run();
    }
}
