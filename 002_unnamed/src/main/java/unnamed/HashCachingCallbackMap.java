/*
 * Memoizes the base class hash in cachedHash. Each overridden mutating method clears it before
 * delegating, so the next hashCode call recomputes it.
 */
package unnamed;

public final class HashCachingCallbackMap extends CallbackMapBase {
    /**
     * Zero means not yet computed, so a map whose real hash is 0 is rehashed on every call. Any
     * new mutating override must also reset this field, or hashCode returns a stale value.
     */
    public int cachedHash;

    public HashCachingCallbackMap(int i) {
        super(i);
    }

    @Override
    public final void addEntry(CallbackMap callbackMap) {
        this.cachedHash = 0;
        super.addEntry(callbackMap);
    }

    @Override
    public final void clear() {
        this.cachedHash = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        int i = this.cachedHash;
        if (i != 0) {
            return i;
        }
        int iHashCode = super.hashCode();
        this.cachedHash = iHashCode;
        return iHashCode;
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.cachedHash = 0;
        return super.put(obj, obj2);
    }

    @Override
    public final Object removeAt(int i) {
        this.cachedHash = 0;
        return super.removeAt(i);
    }

    @Override
    public final Object setAt(int i, Object obj) {
        this.cachedHash = 0;
        return super.setAt(i, obj);
    }
}
