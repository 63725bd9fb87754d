/*
 * Exposes a single shared SharedConstant, created with byte 0, as VALUE.
 */
package unnamed;

public abstract class ConstantsHolder {

    public static final SharedConstant VALUE = new SharedConstant((byte) 0);
}
