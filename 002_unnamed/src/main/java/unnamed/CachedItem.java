/*
 * A mutable pair of an item key and its size along the main axis, with a shared `SAVER` and a
 * readable `toString`.
 */
package unnamed;

public final class CachedItem {
    public static final MultiFactory SAVER = new MultiFactory((byte) 21);
    public Object key;
    public int mainAxisSize;

    @Override
    public final String toString() {
        Object obj = this.key;
        int i = this.mainAxisSize;
        return "CachedItem(key=" + obj + ", mainAxisSize=" + i + ')';
    }
}
