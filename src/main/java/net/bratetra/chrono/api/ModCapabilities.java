package net.bratetra.chrono.api;

import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.CapabilityToken;

public class ModCapabilities {
    /**
     * Other mods read and move a block entity's flux through this capability.
     */
    public static final Capability<TimeFluxHandler> TIME_FLUX_CAPABILITY = CapabilityManager.get(new CapabilityToken<>() {});
}
