// Stand-in for Minecraft's PackOutput: the data run's output folder and its per-kind path providers.
package net.minecraft.data;

import net.minecraft.resources.ResourceLocation;
import java.nio.file.Path;

public class PackOutput {
    private final Path outputFolder;
    public PackOutput(Path outputFolder) { this.outputFolder = outputFolder; }
    public PathProvider createPathProvider(Target target, String kind) { return new PathProvider(outputFolder.resolve(target == Target.DATA_PACK ? "data" : "assets"), kind); }
    public enum Target { DATA_PACK, RESOURCE_PACK }
    public record PathProvider(Path root, String kind) {
        public Path json(ResourceLocation id) { return root.resolve(id.getNamespace() + "/" + kind + "/" + id.getPath() + ".json"); }
    }
}
