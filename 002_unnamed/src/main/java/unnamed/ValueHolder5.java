/*
 * Wraps a boolean sparse array wrapper and takes equality and hash code from it, so two holders
 * match exactly when their wrapped values are equal. The static block runs once, when the class is
 * first initialized.
 */
package unnamed;

import android.util.SparseBooleanArray;

public final class ValueHolder5 {
    static {
        new SparseBooleanArray();
        ArrangementValues.require(!false);
        AudioUtil.validateIndex(0);
    }
    public final BooleanSparseArrayWrapper value;

    public ValueHolder5(BooleanSparseArrayWrapper booleanSparseArrayWrapper) {
        this.value = booleanSparseArrayWrapper;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance short-circuits to true; a non-holder, null included, gives false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValueHolder5)) {
            return false;
        }
        return this.value.equals(((ValueHolder5) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }
}
