/*
 * Shared UI styling constants: a default style token, a count, three spacings, border width,
 * corner radius, two text sizes built with sp, a font weight and a color given alpha 0.1.
 */
package unnamed;

public abstract class UiDefaults {
    public static final StyleToken defaultStyle = StyleTokens.defaultToken;
    public static final byte defaultCount = 5;
    public static final float smallSpacing = 12.0f;
    public static final float mediumSpacing = 8.0f;
    public static final float largeSpacing = 24.0f;
    public static final float borderWidth = 1.0f;
    public static final float cornerRadius = 8.0f;
    public static final long smallTextSize = appleScript.sp(14);
    public static final FontWeight defaultAlignment = FontWeight.Regular;
    public static final long largeTextSize = appleScript.sp(20);
    public static final long dimColor = appleScript.withAlpha(4294967296L, 0.1f);
}
