// Stand-in for Forge's common setup event: work queued with enqueueWork runs when the phase ends.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.*;
import java.util.*;
import java.util.concurrent.*;

public class FMLCommonSetupEvent extends Event {
    private final List<Runnable> work = new ArrayList<>();

    public CompletableFuture<Void> enqueueWork(Runnable r) {
        work.add(r);
        return new CompletableFuture<>();
    }

    public void runEnqueuedWork() { work.forEach(Runnable::run); }
}
