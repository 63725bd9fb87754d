/*
 * Defines an ascending sort order for wrapped navigation entries. It compares, in turn, pinned
 * state, priority, the presence and size of the extras bundle, flagged state and finally rank; the
 * item itself never takes part. In each boolean step the true side sorts after the false side, so
 * a sorted list ends with its pinned entries.
 */
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;

/**
 * Orders entries by pinned state, priority, extras size, flag and rank.
 */
public final class BundleOrder implements Comparable {

    public final NavDestination item;

    public final Bundle extras;

    public final boolean pinned;

    public final int priority;

    public final boolean flagged;

    public final int rank;

    public BundleOrder(
            NavDestination item,
            Bundle extras,
            boolean pinned,
            int priority,
            boolean flagged,
            int rank
    ) {
        this.item = item;
        this.extras = extras;
        this.pinned = pinned;
        this.priority = priority;
        this.flagged = flagged;
        this.rank = rank;
    }

    public final int compareWith(BundleOrder other) {
        // Throws NullPointerException on a null other before any field is read.
        other.getClass();
        if (this.pinned && !other.pinned) return 1;
        else if (!this.pinned && other.pinned) return -1;
        boolean otherFlagged = other.flagged;
        BaseBundle otherExtras = other.extras;
        int priorityDiff = this.priority - other.priority;
        if (priorityDiff > 0) return 1;
        else if (priorityDiff < 0) return -1;
        if (this.extras != null && otherExtras == null) return 1;
        else if (this.extras == null && otherExtras != null) return -1;
        else if (this.extras != null) {
            // Reached only when both bundles are non-null; for example, 3 keys against 1 gives 2
            // and returns 1.
            int valueDiff = this.extras.size() - otherExtras.size();
            if (valueDiff > 0) return 1;
            else if (valueDiff < 0) return -1;
        }
        if (this.flagged && !otherFlagged) return 1;
        else if (!this.flagged && otherFlagged) return -1;
        else return this.rank - other.rank;
    }

    @Override public final int compareTo(Object other) {
        return compareWith((BundleOrder) other);
    }
}
