/*
 * Immutable pair of ints stored as final width and height fields.
 */
package unnamed;

public final class IntPair {
    public final int width;
    public final int height;

    public IntPair(int w, int h) {
        this.width = w;
        this.height = h;
    }
}
