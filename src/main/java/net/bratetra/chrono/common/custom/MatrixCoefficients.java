package net.bratetra.chrono.common.custom;

/**
 * What one block in the scanned layer adds to the matrix.
 */
public record MatrixCoefficients(long synergism, long entropy, long momentum, long perplexity) {
    public static final MatrixCoefficients EMPTY = new MatrixCoefficients(0, 0, 0, 0);
}
