/*
 * Comparator whose kind byte selects one of six orderings: kinds 0 and 1 order SortEntry values, 2
 * and 3 order by the node index of IndexedEntry and OrderedEntry, 4 orders TimedEntry by time, and
 * any other kind orders DurationEntry by duration. Passing objects of a type other than the one
 * the kind expects throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
    public final byte kind;

    public EntryComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (this.kind) {
            case 0: {
                // highest weight first, then ascending key and label
                SortEntry first = (SortEntry) obj1;
                SortEntry second = (SortEntry) obj2;
                // Arguments are swapped to sort by descending weight: weights 5 and 3 give
                // compare(3, 5) = -1, so the weight-5 entry comes first.
                int result = Integer.compare(second.weight, first.weight);
                if (result == 0) {
                    result = first.key.compareTo(second.key);
                    if (result == 0) {
                        result = first.label.compareTo(second.label);
                    }
                }
                return result;
            }
            case 1: {
                // fully descending: rank, then key, then label
                SortEntry first = (SortEntry) obj1;
                SortEntry second = (SortEntry) obj2;
                // Kind 1 uses rank, not weight, and reverses all three keys, so it is not simply
                // kind 0 reversed.
                int result = Integer.compare(second.rank, first.rank);
                if (result == 0) {
                    result = second.key.compareTo(first.key);
                    if (result == 0) {
                        result = second.label.compareTo(first.label);
                    }
                }
                return result;
            }
            case 2: {
                IndexedEntry first = (IndexedEntry) obj1;
                IndexedEntry second = (IndexedEntry) obj2;
                // Integer.compare avoids the overflow that subtracting extreme indexes could
                // cause.
                return Integer.compare(first.node.index, second.node.index);
            }
            case 3: {
                OrderedEntry first = (OrderedEntry) obj1;
                OrderedEntry second = (OrderedEntry) obj2;
                return Integer.compare(first.node.index, second.node.index);
            }
            case 4: {
                TimedEntry first = (TimedEntry) obj1;
                TimedEntry second = (TimedEntry) obj2;
                // Long.compare orders ascending by time, earliest first.
                return Long.compare(first.time, second.time);
            }
            // Any kind above 4, or a negative kind, reaches this branch.
            default: {
                DurationEntry first = (DurationEntry) obj1;
                DurationEntry second = (DurationEntry) obj2;
                return Long.compare(first.duration, second.duration);
            }
        }
    }
}
