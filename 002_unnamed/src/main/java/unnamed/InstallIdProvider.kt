/*
 * Supplies one UUID per install. It is read from preferences or generated and saved on first
 * access, then cached for the process.
 */
package unnamed

import java.util.UUID

class InstallIdProvider(private val _prefs: StoreOwner) : IdProvider {

    /** Local id cache while the app is in memory */
    private val currentId: UUID by lazy {
        val id = _prefs.getString("OneSignal", "PREFS_OS_INSTALL_ID")?.let {
            UUID.fromString(it)
        } ?: UUID.randomUUID().also {
            _prefs.saveString("OneSignal", "PREFS_OS_INSTALL_ID", it.toString())
        }

        id
    }

    override suspend fun getId(): UUID = currentId
}
