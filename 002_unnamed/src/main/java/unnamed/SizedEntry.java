/*
 * Concrete SizedBase that passes its size and type byte unchanged to the superclass.
 */
package unnamed;

public final class SizedEntry extends SizedBase {
    public SizedEntry(int size, byte type) {
        super(size, type);
    }
}
