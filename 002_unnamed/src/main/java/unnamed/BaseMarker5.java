/*
 * Abstract MarkerBase subtype sharing one ByteMarker built from byte 28.
 */
package unnamed;

public abstract class BaseMarker5 extends MarkerBase {
    public static final ByteMarker MARKER = new ByteMarker((byte) 28);
}
