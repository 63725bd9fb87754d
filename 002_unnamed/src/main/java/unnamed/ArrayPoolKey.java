/*
 * Key for an array pool, identified by a size and an array class that callers set on the mutable
 * fields; equality and hashing use both, and refresh hands the key back to its owning pool.
 */
package unnamed;

public final class ArrayPoolKey implements Refreshable {
    public Class arrayType;
    public final ArrayPool pool;
    public int size;

    public ArrayPoolKey(ArrayPool arrayPool) {
        this.pool = arrayPool;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ArrayPoolKey) {
            ArrayPoolKey arrayPoolKey = (ArrayPoolKey) obj;
            return this.size == arrayPoolKey.size && this.arrayType == arrayPoolKey.arrayType;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Class cls = this.arrayType;
        // Size times 31 plus the class hash, with 0 for a null class; e.g. size 4 with no class
        // hashes to 124.
        return this.size * 31 + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final void refresh() {
        this.pool.put(this);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.arrayType + "}";
    }
}
