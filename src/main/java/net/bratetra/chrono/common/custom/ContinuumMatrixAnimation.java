package net.bratetra.chrono.common.custom;

/**
 * The animations the singularity renderer draws. The name is saved to NBT, so constants must not
 * be renamed.
 */
public enum ContinuumMatrixAnimation {
    INACTIVE,
    IDLE,
    UNSTABLE,
    RUBIKS,
    CIRCLE,
    CRAFTING
}
