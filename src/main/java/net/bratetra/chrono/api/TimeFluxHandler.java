package net.bratetra.chrono.api;

/**
 * Holds an amount of time flux between zero and a fixed capacity. Every real change runs the
 * change callback, which the owning block entity uses to save and sync.
 */
public class TimeFluxHandler {
    private final long capacity;
    private final Runnable onChange;
    private long timeFlux = 0;

    public TimeFluxHandler(long capacity, Runnable onChange) {
        this.capacity = capacity;
        this.onChange = onChange;
    }

    public long getTimeFlux() {
        return timeFlux;
    }

    public long getCapacity() {
        return capacity;
    }

    /**
     * Returns how much was (or, when simulating, would be) accepted, never past the capacity.
     */
    public long receiveTimeFlux(long amount, boolean simulate) {
        long received = Math.max(0, Math.min(capacity - timeFlux, amount));
        if (!simulate && received > 0) {
            timeFlux += received;
            onChange.run();
        }
        return received;
    }

    /**
     * Returns how much was (or, when simulating, would be) removed, never below zero.
     */
    public long extractTimeFlux(long amount, boolean simulate) {
        long extracted = Math.max(0, Math.min(timeFlux, amount));
        if (!simulate && extracted > 0) {
            timeFlux -= extracted;
            onChange.run();
        }
        return extracted;
    }

    public void setTimeFlux(long timeFlux) {
        this.timeFlux = Math.max(0, Math.min(capacity, timeFlux));
        onChange.run();
    }
}
