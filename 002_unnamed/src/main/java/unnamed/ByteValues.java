/*
 * Holds two shared constants, a SizeSpec and a MultiFormatDispatcher, both built with the byte
 * argument 25 when the class loads.
 */
package unnamed;

public final class ByteValues {
    public static final SizeSpec PRIMARY;
    public static final MultiFormatDispatcher SECONDARY;

    static {
        SizeSpec sizeSpec = new SizeSpec((byte) 25);
        PRIMARY = sizeSpec;
        SECONDARY = new MultiFormatDispatcher((byte) 25);
    }
}
