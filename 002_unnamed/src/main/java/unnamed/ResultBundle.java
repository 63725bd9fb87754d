/*
 * Immutable holder of a time-window header, an item list, a status and a label; the constructor
 * stores each argument as given.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ResultBundle {
    public final MetricsTimeWindow header;
    public final List items;
    public final ResultStatus status;
    public final String label;

    public static final int NO_INDEX = 0;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public ResultBundle(MetricsTimeWindow header, List items,
                        ResultStatus status, String label) {
        this.header = header;
        this.items = items;
        this.status = status;
        this.label = label;
    }
}
