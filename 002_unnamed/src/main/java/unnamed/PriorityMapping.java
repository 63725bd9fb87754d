/*
 * Maps TransportPriority values to small ints and back. The static block fills the HashMap and
 * then builds the reverse SparseArray from it, so both directions hold the same three pairs:
 * DEFAULT 0, VERY_LOW 1 and HIGHEST 2.
 */
package unnamed;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Set;

public abstract class PriorityMapping {
    public static final SparseArray priorityByValue = new SparseArray<>();
    public static final HashMap valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(TransportPriority.DEFAULT, 0);
        valueByPriority.put(TransportPriority.VERY_LOW, 1);
        valueByPriority.put(TransportPriority.HIGHEST, 2);
        for (TransportPriority priority : (Set<TransportPriority>) valueByPriority.keySet()) {
            // SparseArray.append also accepts keys out of order by falling back to a sorted
            // insert, so the HashMap's iteration order does not matter.
            priorityByValue.append((Integer) valueByPriority.get(priority), priority);
        }
    }

    public static int getPriorityValue(TransportPriority priority) {
        Integer num = (Integer) valueByPriority.get(priority);
        if (num != null) {
            return num;
        }
        IntentLogger.report(priority, "PriorityMapping is missing known Priority value ");
        // An unknown priority is reported and maps to 0, the same value as DEFAULT.
        return 0;
    }

    public static TransportPriority getPriority(int i) {
        TransportPriority priority = (TransportPriority) priorityByValue.get(i);
        if (priority != null) {
            return priority;
        }
        Checks.fail(HashCombiner.concat(i, "Unknown Priority for value "));
        // Reached only if Checks.fail returns, in which case the caller gets null.
        return null;
    }
}
