/*
 * Bundles several lookup arrays and a fallback Element, storing each reference as given.
 */
package unnamed;

public final class IndexedArrays {
    public final int count;
    public final int[] offsets;
    public final Element[] items;
    public final int[][][] tables;
    public final int[] indices;
    public final Element fallback;

    public IndexedArrays(int[] offsets, Element[] items, int[] indices, int[][][] tables, Element fallback) {
        this.offsets = offsets;
        this.items = items;
        this.tables = tables;
        this.indices = indices;
        this.fallback = fallback;
        // count is fixed here from offsets.length, so null offsets throws NullPointerException.
        this.count = offsets.length;
    }
}
