/*
 * Chooses one of several RangeFormatter rules for an amount and delegates formatting to it. The
 * rules are sorted by lowerBound once, in the constructor; format then takes the first rule whose
 * upperBound is greater than amount.value, or the last rule if none is.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;

public final class PrioritizedSelector implements TextFormatter, Comparator<RangeFormatter> {
    public final RangeFormatter[] rules;

    public PrioritizedSelector(RangeFormatter... rules) {
        this.rules = rules;
        if (rules.length > 1) {
            // Sorts the passed array in place, so a caller that supplies an array will see its
            // order changed.
            Arrays.sort(rules, this);
        }
    }

    @Override // unnamed.TextFormatter
    public final String format(FormatInput args) {
        RangeFormatter[] rangeFormatterArr;
        int i = 0;
        RangeFormatter rangeFormatter = null;
        while (true) {
            rangeFormatterArr = this.rules;
            int length = rangeFormatterArr.length;
            if (i < length) {
                RangeFormatter rangeFormatter2 = rangeFormatterArr[i];
                // With upper bounds 10 and 100, a value of 50 picks the second rule, while 150
                // matches neither rule and falls back to the last one.
                if (args.amount.value < rangeFormatter2.upperBound) {
                    rangeFormatter = rangeFormatter2;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        // No rule covers the value: use the last one
        if (rangeFormatter == null) {
            rangeFormatter = (RangeFormatter) ArrayLists.last(rangeFormatterArr);
        }
        return rangeFormatter.format(args);
    }

    public int compare(RangeFormatter lhs, RangeFormatter rhs) {
        // Orders rules by ascending lowerBound only; upperBound has no effect on the order.
        return lhs.lowerBound - rhs.lowerBound;
    }
}
