/*
 * Defines nine shared view holder type constants for list rows such as headers, items and loading
 * states.
 */
package unnamed;

public final class ViewHolderType extends SerializationErrors {
    /**
     * Every constant passes the same byte 19, so what sets the constants apart is which instance
     * is used; compare the constants themselves, not that byte.
     */
    public static final ViewHolderType header = new ViewHolderType((byte) 19);
    public static final ViewHolderType footer = new ViewHolderType((byte) 19);
    public static final ViewHolderType item = new ViewHolderType((byte) 19);
    public static final ViewHolderType divider = new ViewHolderType((byte) 19);
    public static final ViewHolderType loading = new ViewHolderType((byte) 19);
    public static final ViewHolderType empty = new ViewHolderType((byte) 19);
    public static final ViewHolderType error = new ViewHolderType((byte) 19);
    public static final ViewHolderType banner = new ViewHolderType((byte) 19);
    public static final ViewHolderType placeholder = new ViewHolderType((byte) 19);

    public ViewHolderType(byte b) {
        super(b);
    }
}
