package net.bratetra.chrono.common.custom;

/**
 * Marks the matrix's own structure blocks. The singularity skips them when it sums the
 * coefficients of the layer below.
 */
public interface IMatrixInteractableBlock {
}
