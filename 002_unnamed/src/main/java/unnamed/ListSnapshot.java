package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Holds read-only views of the given lists. They are not copies, so later changes to the source
 * lists show through.
 */
public final class ListSnapshot {
    public final int offset;
    public final int limit;
    public final List names;
    public final List values;
    public final List errors;
    public final List warnings;

    /**
     * A null list argument throws here.
     */
    public ListSnapshot(int i, int i2, List list, List list2, List list3, List list4) {
        this.offset = i;
        this.limit = i2;
        this.names = Collections.unmodifiableList(list);
        this.values = Collections.unmodifiableList(list2);
        this.errors = Collections.unmodifiableList(list3);
        this.warnings = Collections.unmodifiableList(list4);
    }
}
