/*
 * Builds four font families once, when the class loads, each from bundled font resources paired
 * with weights through RequestFactory and FontFamilyFactory.
 */
package unnamed;

public abstract class FontFamilies {
    public static final FontFamilyRef plusJakartaSans;
    public static final FontFamilyRef barlowSemiBold;
    public static final FontFamilyRef barlowBold;
    public static final FontFamilyRef barlowCondensedBold;

    static {
        // Only this family gets two resource and weight pairs, regular with weight e and bold with
        // weight h. The other three get one pair each.
        plusJakartaSans = FontFamilyFactory.create(RequestFactory.create(FontResources.plus_jakarta_sans_regular, FontWeight.e), RequestFactory.create(FontResources.plus_jakarta_sans_bold, FontWeight.h));
        barlowSemiBold = FontFamilyFactory.create(RequestFactory.create(FontResources.barlow_semi_bold, FontWeight.g));
        // The bold and condensed bold families share this same weight h.
        FontWeight fontWeight = FontWeight.h;
        barlowBold = FontFamilyFactory.create(RequestFactory.create(FontResources.barlow_bold, fontWeight));
        barlowCondensedBold = FontFamilyFactory.create(RequestFactory.create(FontResources.barlow_condensed_bold, fontWeight));
    }
}
