// Stand-in for Forge's ModConfig: a mod's config spec and its file name.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.*;
import java.util.*;

public class ModConfig {
    public enum Type { COMMON, CLIENT }
    private final Type type;
    private final ForgeConfigSpec spec;
    private final String modId;

    public ModConfig(Type type, ForgeConfigSpec spec, String modId) {
        this.type = type;
        this.spec = spec;
        this.modId = modId;
    }

    public ForgeConfigSpec getSpec() { return spec; }

    /** e.g. {@code chrono-common.toml} */
    public String getFileName() { return modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml"; }
}
