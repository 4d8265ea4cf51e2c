// Stand-in for Forge's ServerStartingEvent.
package net.minecraftforge.event.server;

import net.minecraft.server.*;
import net.minecraftforge.eventbus.api.*;

public class ServerStartingEvent extends Event {
    /**
     * The server is dropped here, while Forge's event returns it from getServer.
     */
    public ServerStartingEvent(MinecraftServer server) {}
}
