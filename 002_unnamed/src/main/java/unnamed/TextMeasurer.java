/*
 * Measures how large a text box is when the given text is laid out with a style, density and font
 * resolver. The default measurement uses `MEASURE_TEXT` on one line. Both dimensions are rounded
 * up and packed with width high and height low, so a 57.2 by 18.4 paragraph becomes `(58L << 32) |
 * 19`.
 */
package unnamed;

import java.util.List;

public abstract class TextMeasurer {
    public static final String MEASURE_TEXT = kotlin.text.c.o(10, "H");

    public static long measureDefaultText(TextStyleSpec textStyle, ScreenDensity density, FontResolver fontResolver) {
        return measureTextBox(textStyle, density, fontResolver, MEASURE_TEXT, 1);
    }

    public static final long measureTextBox(TextStyleSpec textStyle, ScreenDensity density, FontResolver fontResolver, String text, int maxLines) {
        List emptyList = kotlin.collections.d.emptyList();
        // The paragraph has no spans and uses the constraints built from `(0,0,0,0,15)`.
        // `maxLines` limits the laid-out height.
        TextParagraph paragraph = ResultUtils.createParagraph(text, textStyle, ConstraintsFactory.create(0, 0, 0, 0, 15), density, fontResolver, emptyList, maxLines, 64);
        int ceilToInt = SharedUtils.ceilToInt(paragraph.height());
        int ceilToInt2 = SharedUtils.ceilToInt(paragraph.intrinsics.width());
        long j = ceilToInt2;
        return (ceilToInt & 4294967295L) | (j << 32);
    }
}
