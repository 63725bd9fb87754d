/*
 * Builds a BaseHolder with 0, whichever of the two constructors is used.
 */
package unnamed;

public class ZeroBaseHolder extends BaseHolder {
    public ZeroBaseHolder() {
        super(0);
    }

    public ZeroBaseHolder(int width) {
        super(0);
    }
}
