/*
 * Orders BaseEntity objects by ascending start time; arguments of other types cause
 * ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import com.ua.zenvenix.internal.BaseEntity;

class StartTimeComparator implements Comparator {
    final OwnerHolder owner;

    public StartTimeComparator(OwnerHolder ownerHolder) {
        this.owner = ownerHolder;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Long.compare avoids the overflow that subtracting far-apart times could cause.
        return Long.compare(((BaseEntity) obj).getStartTime(), ((BaseEntity) obj2).getStartTime());
    }
}
