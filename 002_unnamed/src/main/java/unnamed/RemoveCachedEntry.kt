package unnamed

/** Removes the entry for [key] from the registry's store when [shouldRemove] is set. */
class RemoveCachedEntry(
        private val shouldRemove: Boolean,
        private val registry: CacheRegistry,
        private val key: String
) : () -> Unit {
    /**
     * When shouldRemove is false this is a no-op and the lock is never taken.
     */
    override fun invoke() {
        if (shouldRemove) {
            val store = registry.store
            // the entries are guarded by the store's lock
            synchronized(store.lock) {
                store.entries.remove(key)
            }
        }
    }
}
