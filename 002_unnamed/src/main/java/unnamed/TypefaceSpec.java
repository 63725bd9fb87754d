/*
 * Holds a font family name as an immutable setting value.
 */
package unnamed;

public final class TypefaceSpec extends ComposerSetters {
    public final String fontFamily;

    public TypefaceSpec(final String fontFamilyName) {
        this.fontFamily = fontFamilyName;
    }
}
