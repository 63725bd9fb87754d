/*
 * Holds a default outline alpha of 1, set once at class initialization.
 */
package unnamed;

public abstract class OutlineDefaults {

   public static final float defaultAlpha;

    static {
        ColorSchemeToken colorToken = ColorSchemeToken.OutlineVariant;
        defaultAlpha = 1f;
    }
}
