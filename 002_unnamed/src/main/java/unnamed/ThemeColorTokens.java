/*
 * Color role and alpha constants; static initialization runs in textual order, so
 * disabledContentColor receives the already-assigned onSurfaceVariantColor.
 */
package unnamed;

public abstract  class ThemeColorTokens {
    public static final float disabledAlpha;
    public static final ColorRole disabledContentColor;
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;

    public static final ColorRole outlineColor = ColorRole.OutlineVariant;

    static {
        disabledAlpha = 0.38F;
        // Disabled content uses the same role as on-surface-variant content, with disabledAlpha
        // 0.38.
        disabledContentColor = onSurfaceVariantColor;
    }

}
