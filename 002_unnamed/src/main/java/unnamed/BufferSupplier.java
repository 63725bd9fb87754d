/*
 * Supplies a new 8192-element buffer on each call to get: a byte array when type is 0, and a char
 * array for any other type.
 */
package unnamed;

import java.util.function.Supplier;

public final class BufferSupplier implements Supplier {
    public final byte type;

    public BufferSupplier(byte type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return new byte[8192];

            default:
                return new char[8192];
        }
    }
}
