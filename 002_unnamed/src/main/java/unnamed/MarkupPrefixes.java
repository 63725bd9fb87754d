/*
 * Holds UTF-8 byte prefixes for an opening svg tag and for any tag, built once when the class
 * loads.
 */
package unnamed;

public abstract class MarkupPrefixes {
    public static final ByteString svgTagPrefix;
    public static final ByteString tagPrefix;
    static {
        ByteString companion = ByteString.COMPANION;
        svgTagPrefix = CompatHelper.fromUtf8("<svg");
        tagPrefix = CompatHelper.fromUtf8("<");
    }
}
