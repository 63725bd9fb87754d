/*
 * Defines three font families from bundled font resources. One is condensed bold at weight h, one
 * pairs regular and bold files at weights e and h, and one is semi-bold at weight g.
 */
package unnamed;

public abstract class FontFamilies2 {
    public static final FontFamily condensedBoldFont = ListComposite.compose(RequestFactory.create(R.font.barlow_condensed_bold, FontWeight.h));
    public static final FontFamily regularFont = ListComposite.compose(RequestFactory.create(R.font.plus_jakarta_sans_regular, FontWeight.e), RequestFactory.create(R.font.plus_jakarta_sans_bold, FontWeight.h));
    public static final FontFamily semiBoldFont = ListComposite.compose(RequestFactory.create(R.font.barlow_semi_bold, FontWeight.g));
}
