/*
 * Builds a FontFamilyList from varargs font families by wrapping the array in a fixed-size list
 * view.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public abstract class ListComposite {
    public ListComposite() {
    }

    public static final FontFamilyList compose(FontFamily... fontFamilyArr) {
        List fontList = Arrays.asList(fontFamilyArr);
        return new FontFamilyList(fontList);
    }

    public ListComposite(int i) {
    }
}
