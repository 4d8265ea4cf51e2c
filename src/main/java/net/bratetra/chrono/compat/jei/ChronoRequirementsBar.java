package net.bratetra.chrono.compat.jei;

/**
 * Hands out positions for a horizontal row of requirement slots in a JEI category. The row starts
 * at a fixed x and y, and each element sits one spacing further right than the one before it.
 */
public class ChronoRequirementsBar {
    private final int y;
    private final int spacing;
    private int nextX;

    public ChronoRequirementsBar(int startX, int y, int spacing) {
        this.nextX = startX;
        this.y = y;
        this.spacing = spacing;
    }

    /**
     * Returns the x of the next element and moves the row on by one spacing, so the first call
     * gives the start x.
     */
    public int nextElement() {
        int x = nextX;
        nextX += spacing;
        return x;
    }

    public int getY() {
        return y;
    }
}
