/*
 * Orders entries by whether flag 4 is set, with set entries sorting after unset ones, then by the
 * inherited g field, then by sequence.
 */
package unnamed;

public final class PrioritizedEntry extends m1c implements Comparable {

    public long sequence;


    public PrioritizedEntry(int priority) {
        super(priority);
    }


    @Override
    public final int compareTo(Object object) {
        PrioritizedEntry other = (PrioritizedEntry) object;

        boolean unbounded = i(4);
        if (unbounded != other.i(4)) {
            return unbounded ? 1 : -1;
        }

        long result = g - other.g;
        if (result == 0) {
            result = sequence - other.sequence;
            if (result == 0) {
                return 0;
            }
        }

        // Only the sign of the long difference is returned, so it is never truncated to int.
        return result <= 0 ? -1 : 1;
    }
}
