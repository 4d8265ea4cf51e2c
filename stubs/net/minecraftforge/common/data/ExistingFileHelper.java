// Stand-in for Forge's ExistingFileHelper: a resource exists if on disk, generated in this run, or vanilla's.
package net.minecraftforge.common.data;

import net.minecraft.resources.*;
import java.nio.file.*;
import java.util.*;

public class ExistingFileHelper {
    private final Path existingResources;
    private final Set<String> generated = new HashSet<>();
    public ExistingFileHelper(Path existingResources) { this.existingResources = existingResources; }
    /**
     * Any minecraft id counts as existing here, while Forge looks vanilla files up in the game's
     * packs.
     */
    public boolean exists(ResourceLocation loc, ResourceType type) { return loc.getNamespace().equals("minecraft") || generated.contains(type.path(loc)) || Files.isRegularFile(existingResources.resolve(type.path(loc))); }
    public void trackGenerated(ResourceLocation loc, ResourceType type) { generated.add(type.path(loc)); }
    public record ResourceType(String packFolder, String suffix, String prefix) {
        String path(ResourceLocation loc) { return packFolder + "/" + loc.getNamespace() + "/" + prefix + "/" + loc.getPath() + suffix; }
    }
}
