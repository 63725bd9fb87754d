/*
 * BaseFlags subtype that only defines the constant NONE as zero.
 */
package unnamed;

public abstract class DefaultFlags extends BaseFlags {
    public static final int NONE = 0;
}
