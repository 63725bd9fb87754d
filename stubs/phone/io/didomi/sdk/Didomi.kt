// Stand-in for the Didomi consent SDK (io.didomi.sdk:android, which no registry here serves): the members that
// the privacy centre calls. Its consent notice is the one that the maker configures in Didomi's console (publishNotice):
// none at first, so no regulation applies and no purpose or vendor is required. It shows its preferences as a plain
// dialog, a switch a purpose of the notice (on as the user last chose it), whose OK keeps the user's choices, and tells
// the listeners when that closes.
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

/** The consent notice that the maker configures: the regulation it applies and its purposes. */
data class Notice(val regulation: Regulation, val purposes: List<Purpose>)

class Didomi private constructor() {
    private val listeners = mutableListOf<EventListener>()
    private val readyCallbacks = mutableListOf<() -> Unit>()
    private var parameters: DidomiInitializeParameters? = null
    private var userId: String? = null
    private var notice = Notice(Regulation.NONE, emptyList())
    private val purposeChoices = mutableMapOf<String, Boolean>()

    var isReady: Boolean = false
        private set
    var isPreferencesVisible: Boolean = false
        private set
    val applicableRegulation: Regulation get() = notice.regulation
    val requiredPurposeIds: Set<String> get() = notice.purposes.map { it.id }.toSet()
    val requiredVendorIds: Set<String> get() = emptySet()
    val currentUserStatus: CurrentUserStatus
        get() = CurrentUserStatus(purposeChoices.mapValues { CurrentUserStatus.PurposeStatus(it.key, it.value) }, emptyMap())

    /** The notice that the maker configured in the console (what the SDK fetches for its API key). */
    fun publishNotice(notice: Notice) {
        this.notice = notice
    }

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

    fun getPurpose(purposeId: String): Purpose? = notice.purposes.firstOrNull { it.id == purposeId }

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
        val purposes = notice.purposes
        val checked = BooleanArray(purposes.size) { purposeChoices[purposes[it].id] == true }
        AlertDialog.Builder(host)
            .setTitle(host.applicationInfo.loadLabel(host.packageManager))
            .setMultiChoiceItems(purposes.map { it.name }.toTypedArray(), checked) { _, which, on -> checked[which] = on }
            .setPositiveButton(android.R.string.ok) { _, _ -> purposes.forEachIndexed { i, p -> purposeChoices[p.id] = checked[i] } }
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
