/*
 * Sorts Iso8601PeriodFormat.Duration values by the weight of their interval; arguments of any
 * other type fail with ClassCastException.
 */
package com.ua.zenvenix.net.json;

import java.util.Comparator;

// Orders durations by descending interval weight.
class IntervalWeightComparator implements Comparator {
    final Iso8601PeriodFormat.Formatter format;

    public IntervalWeightComparator(Iso8601PeriodFormat.Formatter formatter) {
        this.format = formatter;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // The second argument's weight is read first, which reverses the order: weights 3 and 1
        // give -1, so the weight-3 duration sorts first.
        int weight = ((Iso8601PeriodFormat.Duration) obj2).interval.weight;
        int weight2 = ((Iso8601PeriodFormat.Duration) obj).interval.weight;
        if (weight > weight2) {
            return 1;
        }
        return weight == weight2 ? 0 : -1;
    }
}
