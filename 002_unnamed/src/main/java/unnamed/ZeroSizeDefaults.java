/*
 * Both constructors call DefaultsBase with 0, whatever int is passed.
 */
package unnamed;

public class ZeroSizeDefaults extends DefaultsBase {
    public ZeroSizeDefaults() {
        super(0);
    }

    public ZeroSizeDefaults(int varIgnoreDense) {
        super(0);
    }
}
