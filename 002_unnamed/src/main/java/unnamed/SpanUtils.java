/*
 * Selects annotations from a ChainedValue for a range of its text, optionally keeping only those
 * whose item passes a predicate. For the whole text, matching annotations keep their original
 * offsets. For a narrower range, each overlapping annotation is clipped to the range and shifted
 * so that its offsets count from the range start.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class SpanUtils {

    public static final ChainedValue EMPTY = new ChainedValue("");

    public static final List slice(ChainedValue value, int start, int endIndex, EncoderConfig predicate) {
        // An empty range or missing annotations gives null rather than an empty list.
        if (start == endIndex || value.annotations == null) {
            return null;
        }

        if (start == 0 && endIndex >= value.text.length()) {
            List filterMap = value.annotations;

            if (predicate == null) {
                // Without a predicate, the value's own list is returned, not a copy.
                return filterMap;
            }

            ArrayList result = new ArrayList(filterMap.size());
            int size = filterMap.size();
            for (int i = 0; i < size; i++) {
                ActionHolder actionHolder = (ActionHolder) filterMap.get(i);
                if (predicate != null ? ((Boolean) predicate.invoke(actionHolder.item)).booleanValue() : true) {
                    result.add(actionHolder);
                }
            }

            return result;
        }

        ArrayList result = new ArrayList(value.annotations.size());
        int size = value.annotations.size();
        for (int i = 0; i < size; i++) {
            ActionHolder actionHolder = (ActionHolder) value.annotations.get(i);
            if (predicate != null ? ((Boolean) predicate.invoke(actionHolder.item)).booleanValue() : true) {
                if (overlaps(start, endIndex, actionHolder.start, actionHolder.end)) {
                    String tag = actionHolder.tag;
                    Annotation2 location = (Annotation2) actionHolder.item;

                    int activityIndex = actionHolder.start;
                    // Clips both ends into start to endIndex and subtracts start: for the range 5
                    // to 10, an annotation 3 to 7 becomes 0 to 2.
                    int offset = IntRangeFactory.coerceIn(activityIndex, start, endIndex) - start;

                    activityIndex = actionHolder.end;
                    int offset2 = IntRangeFactory.coerceIn(activityIndex, start, endIndex) - start;

                    result.add(new ActionHolder(tag, offset, offset2, location));
                }
            }
        }
        return result;
    }

    /**
     * True when the half-open ranges share a position, or when either range is empty and both
     * start at the same index; 2..2 and 2..5 overlap, but 0..2 and 2..5 do not.
     */
    public static final boolean overlaps(int aStart, int aEnd, int bStart, int bEnd) {
        return (aStart < bEnd & bStart < aEnd) | ((aStart == aEnd) | (bStart == bEnd)) & (aStart == bStart);
    }
}
