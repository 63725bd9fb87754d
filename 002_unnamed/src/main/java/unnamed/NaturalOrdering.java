/*
 * Singleton comparator that orders Comparable values by their own compareTo, and whose reverse is
 * the matching reversed singleton.
 */
package unnamed;

import java.io.Serializable;

public final class NaturalOrdering extends OrderingBase implements Serializable {
    private static final long serialVersionUID = 0L;
    public static final NaturalOrdering INSTANCE = new NaturalOrdering();

    // Keeps the singleton when deserialized.
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public final OrderingBase reverse() {
        return ReversedNaturalOrder.INSTANCE;
    }

    @Override
    public final int compare(Object left, Object right) {
        Comparable forComparable1 = (Comparable) left;
        Comparable forComparable2 = (Comparable) right;
        // A null on either side throws NullPointerException before compareTo runs, so nulls are
        // never ordered. A non-Comparable argument fails the cast first.
        forComparable1.getClass();
        forComparable2.getClass();
        return forComparable1.compareTo(forComparable2);
    }

    @Override
    public final String toString() {
        return "Ordering.natural()";
    }

    public NaturalOrdering() {
        super(0);
    }
}
