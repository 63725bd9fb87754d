/*
 * Holds one float, the exponent k with 0.9^k = 0.78, which is about 2.358.
 */
package unnamed;

public abstract class DecayConstants {
    public static final float DECAY_RATE = (float) (Math.log(0.78d) / Math.log(0.9d));
}
