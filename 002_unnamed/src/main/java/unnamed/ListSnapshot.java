/*
 * Immutable holder of an offset, a limit and four lists, each exposed only through a read-only
 * view.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListSnapshot {
    public final int offset;
    public final int limit;
    public final List names;
    public final List values;
    public final List errors;
    public final List warnings;

    public ListSnapshot(int offset, int limit, List names, List values, List errors, List warnings) {
        this.offset = offset;
        this.limit = limit;
        // The views are not copies, so later changes to the passed lists show through, and a null
        // list throws NullPointerException.
        this.names = Collections.unmodifiableList(names);
        this.values = Collections.unmodifiableList(values);
        this.errors = Collections.unmodifiableList(errors);
        this.warnings = Collections.unmodifiableList(warnings);
    }
}
