/*
 * Holds equal-length indices and names arrays for a StoreHolder, plus a set of the names.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LookupTable3 {

    public final StoreHolder descriptor;
    public final int[] indices;
    public final String[] names;
    public final Set keys;

    public LookupTable3(StoreHolder descriptor, int[] indices, String[] names) {
        // getClass throws NullPointerException on any null argument before the fields are set.
        descriptor.getClass();
        indices.getClass();
        names.getClass();

        this.descriptor = descriptor;
        this.indices = indices;
        this.names = names;

        // Names may repeat: {"a", "b", "a"} passes this check and yields a two-element keys set.
        if (indices.length != names.length) {
            Checks.throwIllegalState("Check failed.");
            throw null;
        }

        // keys holds every name, or EMPTY when there are none.
        this.keys = (names.length == 0) ? NimbusSdkHolder.EMPTY
                : (names.length == 1) ? ResultUtils2.setOf(names[0])
                : new LinkedHashSet(Arrays.asList(names));
    }
}
