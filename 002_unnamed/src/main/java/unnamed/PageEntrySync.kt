/*
 * Sequences database operations that append, replace, clear and read a page's entries. Each method
 * casts itself to EntryStore, so a subclass must also be an EntryStore or the cast throws. Each
 * step passes a callback tagged with a byte code to runDbOperation on the store's database, in a
 * fixed order.
 */
package unnamed

abstract class PageEntrySync {
    public open suspend fun updateEntries(pageId: String, ownerId: String, key: String, entries: ArrayList<PageEntry>) {
        val store = this as EntryStore
        // If this lookup yields null, the method returns before writing anything.
        runDbOperation(store.database, true, false, PageLookupCallback(pageId, ownerId, 3.toByte())) ?: return
        // A null result becomes -1, so with nothing counted the new entries start at index 0.
        val count = runDbOperation(store.database, true, false, PageLookupCallback(pageId, ownerId, 2.toByte())) as Int? ?: -1
        // new entries continue after the highest stored index
        val startIndex = count + 1
        // Example: a count of 4 gives three new entries the indices 5, 6 and 7.
        val list = entries.mapIndexed { i, entry ->
            entry.copy(index = startIndex + i)
        }
        // The renumbered entries are written before the call built from the key runs.
        runDbOperation(store.database, false, true, EntryUpdateCallback(store, list, 22.toByte()))
        runDbOperation(store.database, false, true, EntryRemoveCallback(key, pageId, ownerId, 9.toByte()))
    }

    public open suspend fun flushEntries() {
        val store = this as EntryStore
        runDbOperation(store.database, false, true, ClearCallback(26.toByte()))
        runDbOperation(store.database, false, true, ClearCallback(27.toByte()))
    }

    public open suspend fun pushEntries(page: PageMetadata, entries: ArrayList<PageEntry>) {
        val store = this as EntryStore
        // The two calls keyed only by page id run before the lookup, and the entries are written
        // before the page metadata.
        runDbOperation(store.database, false, true, ClearPageCallback(page.pageId, 3.toByte()))
        runDbOperation(store.database, false, true, ClearPageCallback(page.pageId, 5.toByte()))
        runDbOperation(store.database, false, true, PageLookupCallback(page.pageId, page.ownerId, 0.toByte()))
        runDbOperation(store.database, false, true, EntryUpdateCallback(store, entries, 22.toByte()))
        runDbOperation(store.database, false, true, EntryUpdateCallback(store, page, 21.toByte()))
    }

    public open suspend fun fetchPageList(pageId: String, ownerId: String): PageResult {
        val store = this as EntryStore
        // The page may be null, while the entry list is cast as non-null.
        val page = runDbOperation(store.database, true, false, PageLookupCallback(pageId, ownerId, 3.toByte())) as PageMetadata?
        return PageResult(page, runDbOperation(store.database, true, false, PageLookupCallback(pageId, ownerId, 5.toByte())) as List<PageEntry>)
    }
}
