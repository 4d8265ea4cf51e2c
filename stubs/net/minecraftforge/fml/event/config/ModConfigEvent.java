// Stand-in for Forge's ModConfigEvent: config load and reload.
package net.minecraftforge.fml.event.config;

import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.config.*;

public class ModConfigEvent extends Event {
    /**
     * The config is dropped here, while Forge's event returns it from getConfig.
     */
    protected ModConfigEvent(ModConfig config) {}

    public static class Loading extends ModConfigEvent {
        public Loading(ModConfig config) { super(config); }
    }

    public static class Reloading extends ModConfigEvent {
        public Reloading(ModConfig config) { super(config); }
    }
}
