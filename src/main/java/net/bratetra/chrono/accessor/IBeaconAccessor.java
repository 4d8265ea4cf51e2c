/*
 * Declares a single int getter, chrono$getLevels, for implementing classes to expose.
 */
package net.bratetra.chrono.accessor;

public interface IBeaconAccessor {
    int chrono$getLevels();
}
