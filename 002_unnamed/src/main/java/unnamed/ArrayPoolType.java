/*
 * Describes a primitive array kind by a tag: 0 means byte arrays and any other value means int
 * arrays, and each method switches on that tag to give the length, bytes per element or pool
 * label.
 */
package unnamed;

public final class ArrayPoolType {
    public final byte elementType;

    public ArrayPoolType(byte elementType) {
        this.elementType = elementType;
    }

    /**
     * The array must match the tag, or the cast throws ClassCastException.
     */
    public final int lengthOf(Object array) {
        switch (elementType) {
            case 0:
                return ((byte[]) array).length;
            default:
                return ((int[]) array).length;
        }
    }

    public final int elementSize() {
        switch (elementType) {
            case 0:
                return 1;
            default:
                return 4;
        }
    }

    public final String poolName() {
        switch (elementType) {
            case 0:
                return "ByteArrayPool";
            default:
                return "IntegerArrayPool";
        }
    }
}
