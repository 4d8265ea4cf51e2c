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

    /**
     * Moves as much of this flux as the target accepts: asks first how much fits, then moves only
     * that, so no flux is lost. Returns the amount moved.
     */
    public long transferTo(TimeFluxHandler target) {
        long timeFluxToMove = target.receiveTimeFlux(timeFlux, true);
        if (timeFluxToMove <= 0) return 0;

        long actuallyMoved = target.receiveTimeFlux(timeFluxToMove, false);
        return extractTimeFlux(actuallyMoved, false);
    }

    public void setTimeFlux(long timeFlux) {
        this.timeFlux = Math.max(0, Math.min(capacity, timeFlux));
        onChange.run();
    }
}
