/*
 * Holds a list of groups as an ImmutableList built by copyOf from the list given to the
 * constructor.
 */
package unnamed;

import java.util.List;

public final class TrackGroupArray2 {
    public static final int DEFAULT_INDEX = 0;
    public final ImmutableList groups;

    static {
        l46 emptyInstance = ImmutableList.b;
        new TrackGroupArray2(w1a.e);
        jid.E(0);
        jid.E(1);
    }

    public TrackGroupArray2(List list) {
        this.groups = ImmutableList.copyOf(list);
    }
}
