/*
 * Parallel arrays of flags and track selection outputs, compared position by position between two
 * sets.
 */
package unnamed;

public final class IndexedValueSet {
    public final BoolFlag[] elements;
    public final TrackSelectionOutput[] values;
    public final Object key;
    public final int size;

    public IndexedValueSet(BoolFlag[] elements, TrackSelectionOutput[] values, LookupTable2 key) {
        this.elements = elements;
        // values is cloned, so later replacing entries in the caller's array leaves this set
        // unchanged; elements is kept as passed.
        this.values = (TrackSelectionOutput[]) values.clone();
        this.key = key;
        this.size = elements.length;
    }

    /**
     * Index i must be in range for both sets, or the array access throws.
     */
    public final boolean isSameAt(IndexedValueSet other, int i) {
        return ObjectUtils.areEqual(this.elements[i], other.elements[i]) && ObjectUtils.areEqual(this.values[i], other.values[i]);
    }

    public final boolean hasElementAt(int i) {
        return this.elements[i] != null;
    }
}
