/*
 * Immutable key ordered by position and then by code offset. Name and comment must be non-null,
 * but they play no part in ordering.
 */
package unnamed;

public final class ComparableKey implements Comparable {
    public final int position;
    public final int codeOffset;
    public final String name;
    public final String comment;

    public ComparableKey(int position, int codeOffset, String name, String comment) {
        // getClass() throws a NullPointerException for a null argument.
        name.getClass();
        comment.getClass();
        this.position = position;
        this.codeOffset = codeOffset;
        this.name = name;
        this.comment = comment;
    }

    @Override
    public final int compareTo(Object obj) {
        ComparableKey other = (ComparableKey) obj;
        other.getClass();
        int positionDiff = this.position - other.position;
        // Ties on position fall back to code offset, so (5,2) sorts before (5,7).
        return positionDiff != 0 ? positionDiff : this.codeOffset - other.codeOffset;
    }
}
