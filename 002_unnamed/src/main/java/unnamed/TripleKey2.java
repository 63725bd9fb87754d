/*
 * Value holder for three strings; equality and hash combine all three fields.
 */
package unnamed;

public final class TripleKey2 {
    public final String first;
    public final String second;
    public final String third;

    public TripleKey2(String first, String second, String third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal, not a subclass.
        if (o == null || TripleKey2.class != o.getClass()) return false;

        TripleKey2 triple = (TripleKey2) o;
        boolean firstEquals = ArrayUtils.areEqual(first, triple.first);
        boolean secondEquals = ArrayUtils.areEqual(second, triple.second);
        boolean thirdEquals = ArrayUtils.areEqual(third, triple.third);

        return firstEquals && secondEquals && thirdEquals;
    }

    @Override
    public final int hashCode() {
        // Example: ("a", "b", null) gives 97, then 31*97+98 = 3105, then 31*3105+0 = 96255.
        int result = first.hashCode();
        result = 31 * result + (second != null ? second.hashCode() : 0);
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }
}
