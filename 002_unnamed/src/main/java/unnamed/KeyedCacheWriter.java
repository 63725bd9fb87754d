/*
 * Writes into the CacheStore behind the base writer's cache: keyed puts into a primary and a
 * secondary map, plus one stored message. Each write calls ensureOpen first, so the base checks
 * its state before the store is touched.
 */
package unnamed;

public final class KeyedCacheWriter extends BaseCacheWriter {
    public KeyedCacheWriter(GeneratedMessage gmsGeneratedMessage) {
        super(gmsGeneratedMessage);
    }

    public final void putFirst(String key, FirstValue firstValue) {
        ensureOpen();
        ((CacheStore) this.cache).getPrimaryMap().put(key, firstValue);
    }

    public final void putSecond(String key, SecondValue secondValue) {
        ensureOpen();
        ((CacheStore) this.cache).getSecondaryMap().put(key, secondValue);
    }

    public final void setMessage(NameMessage nameMessage) {
        ensureOpen();
        ((CacheStore) this.cache).setMessage(nameMessage);
    }
}
