/*
 * Builds font entries with fresh default settings and holds a mutable limit.
 */
package unnamed;

public abstract class RequestFactory {
    public static ResourceFontEntry create(int i, FontWeight fontWeight) {
        return new ResourceFontEntry(i, fontWeight, new FontSettings());
    }

    public static int defaultLimit = 2;
}
