/*
 * Mutable set of transform values that start at zero or false, except scale, which starts at 1 so
 * an untouched instance applies no scaling.
 */
package unnamed;

public final class MotionParams {
    public float translateY;
    public float rotation;
    public float scale;
    public float translateX;
    public float elevation;
    public int tint;
    public boolean visible;

    public MotionParams() {
        this.scale = 1.0f;
    }
}
