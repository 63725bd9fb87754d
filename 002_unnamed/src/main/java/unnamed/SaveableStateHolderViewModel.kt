package unnamed

import java.lang.ref.WeakReference
import java.util.UUID

/**
 * Keeps a unique key for a back stack entry. When cleared, the state saved under that
 * [backStackEntryKey] is removed from the referenced holder.
 */
class SaveableStateHolderViewModel(bookmarkUpdater: BookmarkUpdater) : ViewModel() {
    /**
     * Reuses the key stored in bookmarkUpdater when one exists, so a recreated view model keeps
     * the same key.
     */
    val backStackEntryKey: UUID = bookmarkUpdater.get<UUID>("SaveableStateHolder_BackStackEntryKey") ?: run {
        // Create a new UUID and persist it in the handle
        UUID.randomUUID().also { uuid ->
            bookmarkUpdater.set(uuid, "SaveableStateHolder_BackStackEntryKey")
        }
    }
    lateinit var saveableStateHolderRef: WeakReference<ProviderConfig>

    override fun onCleared() {
        super.onCleared()
        // saveableStateHolderRef must be set before clearing. If the holder was already collected,
        // nothing is removed.
        saveableStateHolderRef.get()?.update(backStackEntryKey)
        saveableStateHolderRef.clear()
    }
}
