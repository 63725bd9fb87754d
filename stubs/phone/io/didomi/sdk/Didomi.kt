// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, which no registry here serves): the members that
// the privacy centre calls. It keeps no consent notice of a server, so no regulation applies and no purpose or
// vendor is required; it shows its preferences as a plain dialog and tells the listeners when that closes.
package io.didomi.sdk

import android.app.AlertDialog
import android.app.Application
import androidx.fragment.app.FragmentActivity
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.HidePreferencesEvent
import io.didomi.sdk.models.CurrentUserStatus

/** The regulations that a consent notice can fall under. */
enum class Regulation { NONE, GDPR, CPRA }

/** What the SDK starts with. */
data class DidomiInitializeParameters(
    val apiKey: String,
    val noticeId: String? = null,
    val countryCode: String? = null,
    val regionCode: String? = null,
)

/** A purpose of the consent notice. */
data class Purpose(val id: String, val name: String)

class Didomi private constructor() {
    private val listeners = mutableListOf<EventListener>()
    private val readyCallbacks = mutableListOf<() -> Unit>()
    private var parameters: DidomiInitializeParameters? = null
    private var userId: String? = null

    var isReady: Boolean = false
        private set
    var isPreferencesVisible: Boolean = false
        private set
    val applicableRegulation: Regulation get() = Regulation.NONE
    val requiredPurposeIds: Set<String> get() = emptySet()
    val requiredVendorIds: Set<String> get() = emptySet()
    val currentUserStatus: CurrentUserStatus get() = CurrentUserStatus(emptyMap(), emptyMap())

    fun initialize(application: Application, parameters: DidomiInitializeParameters) {
        this.parameters = parameters
        isReady = true
        val callbacks = readyCallbacks.toList()
        readyCallbacks.clear()
        callbacks.forEach { it() }
    }

    /** Runs [callback] now when the SDK is ready, else once it is. */
    fun onReady(callback: () -> Unit) {
        if (isReady) callback() else readyCallbacks += callback
    }

    fun reset() {
        isReady = false
        userId = null
    }

    fun addEventListener(listener: EventListener) {
        listeners += listener
    }

    fun removeEventListener(listener: EventListener) {
        listeners -= listener
    }

    fun getPurpose(purposeId: String): Purpose? = null

    fun setUser(organizationUserId: String) {
        userId = organizationUserId
    }

    fun clearUser() {
        userId = null
    }

    fun showPreferences(activity: FragmentActivity?) {
        check(isReady) { "Didomi is not ready" }
        val host = requireNotNull(activity) { "No activity to show the preferences in" }
        isPreferencesVisible = true
        AlertDialog.Builder(host)
            .setTitle(host.applicationInfo.loadLabel(host.packageManager))
            .setPositiveButton(android.R.string.ok, null)
            .setOnDismissListener {
                isPreferencesVisible = false
                listeners.toList().forEach { it.hidePreferences(HidePreferencesEvent()) }
            }
            .show()
    }

    companion object {
        private val instance = Didomi()

        @JvmStatic
        fun getInstance(): Didomi = instance
    }
}
