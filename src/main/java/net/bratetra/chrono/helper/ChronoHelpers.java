/*
 * Static, stateless display helpers. One blends two RGB colours channel by channel into a Vec3i.
 * The other shortens a long to a few characters plus a magnitude suffix, and a threshold wrapper
 * applies that shortening only to larger values.
 */
package net.bratetra.chrono.helper;

import net.minecraft.core.Vec3i;

public class ChronoHelpers {

    /**
     * Each channel is a + (b - a) * lerp cast to int, which truncates toward zero: a_r 0, b_r 255
     * and lerp 0.5 give 127. lerp is not clamped, so values outside 0 to 1 extrapolate past either
     * colour.
     */
    public static Vec3i lerpColor(
            final int a_r, final int a_g, final int a_b,
            final int b_r, final int b_g, final int b_b,
            final float lerp
    ) {

        return new Vec3i(
                (int) (a_r + (b_r - a_r) * lerp),
                (int) (a_g + (b_g - a_g) * lerp),
                (int) (a_b + (b_b - a_b) * lerp)
        );

    }

    public static String formattedNumber(long pValue) {

        // Branches test the magnitude and the sign is prepended separately, so 2500 and -2500 both
        // take the K branch and give "2.5K" and "-2.5K".
        long absValue = Math.abs(pValue);

        String symbol = (pValue<0)?"-":"";

        if (absValue >= 1_000_000_000_000_000_000L) {
            // Each branch divides by its power of ten as a float, so the kept digits carry float
            // precision.
            String valueString = String.valueOf(absValue / 1e18f);
            // Keeps the first three characters of the scaled float, or two before a dot, so 1500
            // becomes "1.5K", 10000 "10K" and 150000 "150K".
            return symbol + valueString.substring(0, Math.min(valueString.length(), valueString.indexOf('.') == 2 ? 2 : 3)) + "E";
        }
        else if (absValue >= 1_000_000_000_000_000L) {
            String valueString = String.valueOf(absValue / 1e15f);
            return symbol + valueString.substring(0, Math.min(valueString.length(), valueString.indexOf('.') == 2 ? 2 : 3)) + "P";
        }
        else if (absValue >= 1_000_000_000_000L) {
            String valueString = String.valueOf(absValue / 1e12f);
            return symbol + valueString.substring(0, Math.min(valueString.length(), valueString.indexOf('.') == 2 ? 2 : 3)) + "T";
        }
        else if (absValue >= 1_000_000_000) {
            String valueString = String.valueOf(absValue / 1e9f);
            return symbol + valueString.substring(0, Math.min(valueString.length(), valueString.indexOf('.') == 2 ? 2 : 3)) + "B";
        }
        else if (absValue >= 1_000_000) {
            String valueString = String.valueOf(absValue / 1e6f);
            return symbol + valueString.substring(0, Math.min(valueString.length(), valueString.indexOf('.') == 2 ? 2 : 3)) + "M";
        }
        else if (absValue >= 1_000) {
            String valueString = String.valueOf(absValue / 1e3f);
            // Digits are cut rather than rounded: 1999 scales to 1.999, keeps "1.9" and returns
            // "1.9K".
            return symbol + valueString.substring(0, Math.min(valueString.length(), valueString.indexOf('.') == 2 ? 2 : 3)) + "K";
        }
        else {
            // Below 1000 the value is printed in full with its own sign.
            return String.valueOf(pValue);
        }
    }

    /**
     * Numbers up to and including pThreshold stay exact: with a threshold of 9999, 5000 returns
     * "5000", while 12000 goes through formattedNumber and returns "12K".
     */
    public static String formattedNumberAbove(long pNumber, long pThreshold) {

        if (pNumber <= pThreshold) {
            return String.valueOf(pNumber);
        }

        return formattedNumber(pNumber);
    }

}
