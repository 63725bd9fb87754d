/*
 * Groups strings under a view descriptor. The list starts with the constructor's string and can be
 * added to afterwards.
 */
package unnamed;

import java.util.ArrayList;

public final class StringList {

    public final ArrayList strings;

    public final ViewDescriptor descriptor;

    public StringList(ViewDescriptor shapePath, String str) {
        strings = new ArrayList();
        descriptor = shapePath;
        strings.add(str);
    }
}
