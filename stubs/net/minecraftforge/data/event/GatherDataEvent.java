// Stand-in for Forge's GatherDataEvent, posted on the mod bus by the data run.
package net.minecraftforge.data.event;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraftforge.common.data.ExistingFileHelper;
import java.util.concurrent.*;

public class GatherDataEvent extends net.minecraftforge.eventbus.api.Event {
    private final DataGenerator generator;
    private final ExistingFileHelper existingFileHelper;
    /**
     * Forge reads both flags and the lookup provider from the data run's config; here they are
     * fixed constructor arguments.
     */
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final boolean server, client;
    public GatherDataEvent(DataGenerator g, ExistingFileHelper h, CompletableFuture<HolderLookup.Provider> l, boolean s, boolean c) { generator = g; existingFileHelper = h; lookupProvider = l; server = s; client = c; }
    public DataGenerator getGenerator() { return generator; }
    public ExistingFileHelper getExistingFileHelper() { return existingFileHelper; }
    public CompletableFuture<HolderLookup.Provider> getLookupProvider() { return lookupProvider; }
    public boolean includeServer() { return server; }
    public boolean includeClient() { return client; }
}
