/*
 * Holds constants for a text field's styling: ColorRole and ShapeToken values plus six opacities,
 * all 0.38f. Many fields are aliases. The static block chains them so that each alias takes the
 * value of the field before it, and every one resolves to OnSurface, Error, OnSurfaceVariant or
 * Primary. Statements in the block must keep this order, because reading a blank static final
 * before it is assigned does not compile.
 */
package unnamed;

public abstract class TextFieldTokens {
    public static final ColorRole onSurfaceVariantColor = ColorRole.OnSurfaceVariant;
    public static final ColorRole primaryColor = ColorRole.Primary;
    public static final ColorRole surfaceContainerHighestColor = ColorRole.SurfaceContainerHighest;
    public static final ShapeToken cornerExtraSmallTopShape = ShapeToken.CornerExtraSmallTop;
    public static final ColorRole onSurfaceColor = ColorRole.OnSurface;
    /**
     * Each 0.38f opacity is named after the OnSurface alias declared next to it.
     */
    public static final float onSurfaceOpacity = 0.38f;
    /**
     * The blank finals from here on get their values only in the static block.
     */
    public static final ColorRole secondOnSurfaceColor;
    public static final float secondOnSurfaceOpacity = 0.38f;
    public static final ColorRole thirdOnSurfaceColor;
    public static final float thirdOnSurfaceOpacity = 0.38f;
    public static final ColorRole fourthOnSurfaceColor;
    public static final float fourthOnSurfaceOpacity = 0.38f;
    public static final ColorRole fifthOnSurfaceColor;
    public static final float fifthOnSurfaceOpacity = 0.38f;
    public static final ColorRole sixthOnSurfaceColor;
    public static final float sixthOnSurfaceOpacity = 0.38f;
    public static final ColorRole errorColor;
    public static final ColorRole secondErrorColor;
    public static final ColorRole seventhOnSurfaceColor;
    public static final ColorRole thirdErrorColor;
    public static final ColorRole secondOnSurfaceVariantColor;
    public static final ColorRole fourthErrorColor;
    public static final ColorRole fifthErrorColor;
    public static final ColorRole secondPrimaryColor;
    public static final ColorRole eighthOnSurfaceColor;
    public static final ColorRole thirdPrimaryColor;
    public static final ColorRole thirdOnSurfaceVariantColor;
    public static final ColorRole fourthOnSurfaceVariantColor;
    public static final ColorRole fifthOnSurfaceVariantColor;
    public static final ColorRole ninthOnSurfaceColor;
    public static final ColorRole sixthOnSurfaceVariantColor;
    public static final ColorRole seventhOnSurfaceVariantColor;
    public static final ColorRole eighthOnSurfaceVariantColor;
    public static final ColorRole ninthOnSurfaceVariantColor;
    public static final ColorRole tenthOnSurfaceVariantColor;
    public static final ColorRole eleventhOnSurfaceVariantColor;
    public static final ColorRole twelfthOnSurfaceVariantColor;

    static {
        // second through sixth OnSurface each copy the one before, so all equal
        // ColorRole.OnSurface.
        secondOnSurfaceColor = onSurfaceColor;
        thirdOnSurfaceColor = secondOnSurfaceColor;
        fourthOnSurfaceColor = thirdOnSurfaceColor;
        fifthOnSurfaceColor = fourthOnSurfaceColor;
        sixthOnSurfaceColor = fifthOnSurfaceColor;
        // errorColor and its aliases, second through fifth, all end up as ColorRole.Error.
        errorColor = ColorRole.Error;
        secondErrorColor = errorColor;
        // It reads sixthOnSurfaceColor, which was assigned a few statements earlier, even though
        // error assignments sit between them.
        seventhOnSurfaceColor = sixthOnSurfaceColor;
        thirdErrorColor = secondErrorColor;
        // The OnSurfaceVariant chain runs from here through twelfthOnSurfaceVariantColor, with
        // steps interleaved among other chains.
        secondOnSurfaceVariantColor = onSurfaceVariantColor;
        fourthErrorColor = thirdErrorColor;
        fifthErrorColor = fourthErrorColor;
        // secondPrimaryColor and thirdPrimaryColor both resolve to ColorRole.Primary.
        secondPrimaryColor = primaryColor;
        eighthOnSurfaceColor = seventhOnSurfaceColor;
        thirdPrimaryColor = secondPrimaryColor;
        thirdOnSurfaceVariantColor = secondOnSurfaceVariantColor;
        fourthOnSurfaceVariantColor = thirdOnSurfaceVariantColor;
        fifthOnSurfaceVariantColor = fourthOnSurfaceVariantColor;
        // ninthOnSurfaceColor closes the OnSurface chain, still ColorRole.OnSurface.
        ninthOnSurfaceColor = eighthOnSurfaceColor;
        TypographyToken bodyMedium = TypographyToken.BodyMedium;
        sixthOnSurfaceVariantColor = fifthOnSurfaceVariantColor;
        seventhOnSurfaceVariantColor = sixthOnSurfaceVariantColor;
        eighthOnSurfaceVariantColor = seventhOnSurfaceVariantColor;
        ninthOnSurfaceVariantColor = eighthOnSurfaceVariantColor;
        tenthOnSurfaceVariantColor = ninthOnSurfaceVariantColor;
        eleventhOnSurfaceVariantColor = tenthOnSurfaceVariantColor;
        twelfthOnSurfaceVariantColor = eleventhOnSurfaceVariantColor;
    }
}
