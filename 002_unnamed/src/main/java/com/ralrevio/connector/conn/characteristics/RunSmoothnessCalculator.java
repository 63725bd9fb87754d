/*
 * Scores running smoothness from three acceleration inputs and a speed, returning -1 when the
 * speed is outside 1.5 to 9.0, and maps a score to a display colour. The two static entry points
 * share only constant tables: colorForSmoothness normalises the score over 60 to 120 and blends
 * linearly between neighbouring colorStops entries, which sit at the positions given in
 * thresholds.
 */
package com.ralrevio.connector.conn.characteristics;

import android.graphics.Color;

import com.ralrevio.common.log.Logger;

public abstract class RunSmoothnessCalculator {
    private static final Logger logger = new Logger("RunningSmoothnessCalculator");

    private static double magnitude(double x, double y, double z) {
        return Math.sqrt(x + y + z);
    }

    /**
     * Normalised stop positions in ascending order, each paired with the colorStops entry at the
     * same index; interpolateColor relies on both arrays having the same length.
     */
    private static final double[] thresholds = new double[]{0.0, 0.5, 1.0};

    private static final Rgb[] colorStops = new Rgb[]{
            new Rgb(255,   0,   0),
            new Rgb(0, 191, 243),
            new Rgb(0, 140,  42)
    };

    private static class Rgb {

        private final int red, green, blue;

        public Rgb(int red, int green, int blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public int getRed() {
            return red;
        }

        public int getGreen() {
            return green;
        }

        public int getBlue() {
            return blue;
        }

        public int toColorInt() {
            return Color.rgb(red, green, blue);
        }
    }

    // Linear colour interpolation.
    private static Rgb interpolateColor(double val,
                                        double min,
                                        double max,
                                        Rgb[] colours,
                                        double[] thresh) {
        double range = max - min;
        val = Math.max((val - min) / range, 0.0);
        val = Math.min(val, 1.0);

        Rgb a = null;
        Rgb b = null;
        double scale = 0.0;
        // Takes the first stop at or above val and blends from the stop before it (b) toward it
        // (a); val 0.75 picks istop 2 with scale (0.75 - 0.5) / 0.5 = 0.5.
        for (int istop = 0; istop < thresh.length; ++istop) {
            if (val <= thresh[istop]) {
                if (istop == 0) {
                    // Saturated at minimum, no interpolation.
                    return colours[0];
                } else {
                    // OK, interpolate between the adjacent colours.
                    a = colours[istop];
                    b = colours[istop - 1];
                    double amin = thresh[istop - 1];
                    double amax = thresh[istop];
                    double arange = amax - amin;
                    scale = (val - amin) / arange;
                    break;
                }
            }
        }
        // Reached when no threshold is at or above val, as for a NaN val, since every comparison
        // with NaN is false.
        if (a == null) {
            // saturated at max
            return colours[colours.length - 1];
        }

        int aRed = a.getRed();
        int aGreen = a.getGreen();
        int aBlue = a.getBlue();
        int bRed = b.getRed();
        int bGreen = b.getGreen();
        int bBlue = b.getBlue();

        // Computes b + (a - b) * scale and truncates it: at scale 0.5 between the last two stops,
        // green is (140 - 191) * 0.5 + 191 = 165.5, stored as 165.
        int outReal = (int)(((aRed - bRed) * scale) + bRed);
        int outGreen = (int)(((aGreen - bGreen) * scale) + bGreen);
        int outBlue = (int)(((aBlue - bBlue) * scale) + bBlue);
        return new Rgb(outReal, outGreen, outBlue);
    }

    static double calculateSmoothness(double x, double y, double z, double spd) {
        logger.i("calculateSmoothness x=", x, "y=", y, "z=", z, "spd=", spd);

        double invalidRespSmoothness = -1.0d;
        if (spd < 1.5d || spd > 9.0d) {
            logger.w("calculateSmoothness invalid speed", spd, "expect", 1.5d , "to", 9.0d);
            return invalidRespSmoothness;
        }

        // Find the never-exceeded acceleration limit for running.
        double run_max_acc = 7.5d * spd + 24.4d;
        double total_max = 40.0d;
        // The threshold reduces to 7.5 * spd + 4.4, so at spd 4 it is 34.4, and a magnitude of
        // 54.4 gives (54.4 - 34.4) / 40 = 0.5 and a fraction of 1 - 0.5 = 0.5.
        double accThreshold = run_max_acc - 20.0d;
        double mag = magnitude(x, y, z);
        double fraction = (mag - accThreshold) / total_max;
        fraction = 1.0d - fraction;

        // Constrain fraction to range [0 .. 1].
        if (fraction < 0.0d) fraction = 0.0d;
        if (fraction > 1.0d) fraction = 1.0d;
        double levelGap = 50;
        // Spreads a fraction in [0, 1] over 50 to 150, so the example fraction 0.5 scores 100; any
        // magnitude at or below the threshold scores 150.
        double smoothness = levelGap * 2 * fraction + levelGap;

        logger.i("calculateSmoothness smoothnessFraction=", fraction, "smoothness=", smoothness);

        return smoothness;
    }

    /**
     * Colour is returned as a 32bit int in the format ARGB.
     */
    public static int colorForSmoothness(double smoothness) {
        // A score of 90 normalises to (90 - 60) / 60 = 0.5, exactly the middle stop, and returns
        // that colour unblended.
        return interpolateColor(smoothness, 60, 120, colorStops, thresholds).toColorInt();
    }
}
