/*
 * Adapts a plain Comparator into an OrderingBase, passing comparison, equality, hashing and text
 * form straight to the wrapped comparator.
 */
package unnamed;

import java.io.Serializable;
import java.util.Comparator;

public final class ComparatorOrdering extends OrderingBase implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * Every operation delegates to this, so two orderings are equal exactly when their comparators
     * are equal.
     */
    public final Comparator comparator;

    public ComparatorOrdering(Comparator comparator2) {
        super(0);
        this.comparator = comparator2;
    }

    @Override
    public final int compare(Object left, Object right) {
        return this.comparator.compare(left, right);
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        // Equality compares only the wrapped comparators, which keeps it consistent with hashCode,
        // since hashCode also uses only the comparator.
        if (object instanceof ComparatorOrdering) {
            return this.comparator.equals(((ComparatorOrdering) object).comparator);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.comparator.hashCode();
    }

    @Override
    public final String toString() {
        return this.comparator.toString();
    }
}
