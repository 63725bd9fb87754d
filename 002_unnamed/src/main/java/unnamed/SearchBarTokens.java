/*
 * Fixed design values for a search bar: color roles, opacities and an avatar size. All of them are
 * assigned once in the static initializer.
 */
package unnamed;

public abstract class SearchBarTokens {

    public static final ColorRole LabelTextColor;
    public static final float LabelTextOpacity;

    public static final ColorRole LeadingIconColor;
    public static final float LeadingIconOpacity;

    public static final ColorRole TrailingIconColor;
    public static final float TrailingIconOpacity;

    public static final ColorRole DisabledLeadingIconColor;

    public static final ColorRole SupportingTextColor;

    public static final ColorRole DisabledSupportingTextColor;

    public static final float LeadingAvatarSize;

    static {
        ColorRole containerColor = ColorRole.Error;

        ShapeToken containerShape = ShapeToken.CornerExtraLarge;

        LabelTextColor = ColorRole.OnSurface;
        LabelTextOpacity = 0.38f;


        // Each icon color is assigned from the previous one, so LeadingIconColor,
        // TrailingIconColor and DisabledLeadingIconColor all end up as OnSurface, the same as the
        // label. The label and both icons share opacity 0.38.
        LeadingIconColor = LabelTextColor;
        LeadingIconOpacity = 0.38f;

        TrailingIconColor = LeadingIconColor;
        TrailingIconOpacity = 0.38f;

        DisabledLeadingIconColor = TrailingIconColor;


        TypographyToken supportingTextFont = TypographyToken.BodyMedium;

        SupportingTextColor = ColorRole.OnSurfaceVariant;

        // The disabled supporting text uses the same role as the enabled text, OnSurfaceVariant.
        DisabledSupportingTextColor = SupportingTextColor;

        LeadingAvatarSize = 24.0f;
    }
}
