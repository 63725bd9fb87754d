/*
 * Builds six shared TextStyle constants once, when the class loads. Four are built directly from a
 * size, weight and family, and two are derived from another style through TextStyle.a with a 12sp
 * size argument.
 */
package unnamed;

public abstract class TextStyles {
    public static final TextStyle headlineStyle;
    public static final TextStyle largeStyle;
    public static final TextStyle mediumStyle;
    public static final TextStyle overlineStyle;
    public static final TextStyle smallStyle;
    public static final TextStyle captionStyle;

    static {
        // A single PlatformTextStyle instance is shared by all four directly built styles.
        PlatformTextStyle platformStyle = new PlatformTextStyle(true);
        FontFamily regularFamily = FontFamilies2.regularFont;
        FontWeight regularWeight = FontWeight.e;
        // largeStyle (16sp) and mediumStyle (14sp) use the same regular weight and family and
        // differ only in size.
        largeStyle = new TextStyle(0L, ComposeStateFactory.toSp(16), regularWeight, regularFamily, 0L, 0, 0L, platformStyle, 16252889);
        mediumStyle = new TextStyle(0L, ComposeStateFactory.toSp(14), regularWeight, regularFamily, 0L, 0, 0L, platformStyle, 16252889);
        // mediumStyle must already be assigned here, and captionStyle before overlineStyle, or a
        // null base would be passed.
        smallStyle = TextStyle.a(mediumStyle, 0L, ComposeStateFactory.toSp(12), null, null, 0L, 0L, null, null, 16777213);
        headlineStyle = new TextStyle(0L, ComposeStateFactory.toSp(19), FontWeight.h, FontFamilies2.condensedBoldFont, 0L, 0, 0L, platformStyle, 16252889);
        captionStyle = new TextStyle(0L, ComposeStateFactory.toSp(10), FontWeight.g, FontFamilies2.semiBoldFont, 0L, 0, 0L, platformStyle, 16252889);
        overlineStyle = TextStyle.a(captionStyle, 0L, ComposeStateFactory.toSp(12), null, null, 0L, 0L, null, null, 16777213);
    }
}
