/*
 * Records, per popup type, whether a popup should still be shown, in a private preferences file
 * keyed by the enum constant's name. Reads fall back to each type's shouldShowDefault until a
 * value is written. Marking a popup shown writes false at once, while requesting one writes true
 * on a background IO scope and then passes the popup's name to popupDataEmitter. The injected
 * fields must be set before any method runs, since the scope and the preferences are built lazily
 * from them.
 */
package com.velvadex.android.record.popups

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

/**
 * Singleton to save the state of which popups should be shown, stored in shared preferences.
 */
@Singleton
class PopupSettings @Inject constructor() {

    @ApplicationContext
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var popupDataEmitter: PopupDataEmitter

    @Inject
    lateinit var dispatcherProvider: DispatcherProvider

    /**
     * SupervisorJob keeps one failed launch from cancelling later launches on this scope.
     */
    private val popupScope by lazy { CoroutineScope(SupervisorJob() + dispatcherProvider.io) }
    private val sharedPref: SharedPreferences by lazy {
        context.getSharedPreferences("POPUP_SETTINGS", Context.MODE_PRIVATE)
    }

    /**
     * Only BATTERY_OPTIMIZATION shows by default; every other type stays hidden until
     * setShouldShowPopup writes true.
     */
    enum class PopupType(val shouldShowDefault: Boolean) {
        LOCATION_PERMISSIONS(false),
        NOTIFICATION_PERMISSIONS(false),
        RECORD_INTRO_CAROUSEL(false),
        TRAINING_PLAN_TODAY(false),
        SHOE_CONNECTION_DRAWER(false),
        FORM_COACHING_INTRODUCTION(false),
        ATLAS_AUTO_DETECT(false),
        SHOW_COMMUNITY_METRICS(false),
        PLUS_APP_DEPRECIATION(false),
        MVP_NAG(false),
        EMAIL_VERIFICATION(false),
        OPTIONAL_CONSENT(false),
        BATTERY_OPTIMIZATION(true),
    }

    fun setPopupShown(popupKey: PopupType) {
        // apply() updates the in-memory value at once and writes to disk later, so a following
        // shouldShowPopup already returns false.
        sharedPref.edit().putBoolean(popupKey.name, false).apply()
    }

    fun setShouldShowPopup(popupKey: PopupType) {
        popupScope.launch {
            sharedPref
                .edit()
                .putBoolean(popupKey.name, true)
                .apply()

            // Runs after the write in the same coroutine, so a listener that calls shouldShowPopup
            // gets true.
            popupDataEmitter.updatePopupAdded(popupKey.name)
        }
    }

    fun shouldShowPopup(popupKey: PopupType): Boolean {
        return sharedPref.getBoolean(popupKey.name, popupKey.shouldShowDefault)
    }
}
