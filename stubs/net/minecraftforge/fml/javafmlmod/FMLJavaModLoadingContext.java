// Stand-in for Forge's FMLJavaModLoadingContext: the mod's event bus and its registered configs.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.*;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.config.*;
import java.util.*;

public class FMLJavaModLoadingContext {
    private final EventBus modEventBus = new EventBus();
    private final String modId;
    private final List<ModConfig> configs = new ArrayList<>();
    public FMLJavaModLoadingContext(String modId) { this.modId = modId; }
    public IEventBus getModEventBus() { return modEventBus; }
    public List<ModConfig> getConfigs() { return configs; }
    /**
     * This only records the config, while Forge also tracks it and loads its file.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) { configs.add(new ModConfig(type, spec, modId)); }
}
