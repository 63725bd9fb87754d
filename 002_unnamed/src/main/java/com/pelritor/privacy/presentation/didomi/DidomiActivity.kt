/*
 * Opens the Didomi preferences screen from an activity that has no content of its own, and
 * finishes once the SDK reports the preferences closed. A listener added in onCreate and removed
 * in onDestroy delivers that close event. onResume tracks the screen once and asks for the
 * preferences once, waiting for the SDK's ready callback when the SDK is not ready yet.
 */
package com.pelritor.privacy.presentation.didomi

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import unnamed.FeatureAnalytics
import unnamed.FeatureLogger
import unnamed.GeneratedComponentActivity
import dagger.hilt.android.AndroidEntryPoint
import io.didomi.sdk.Didomi
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Activity that displays the Didomi privacy preferences dialog.
 *
 * Programmatically shows the Didomi SDK's preferences UI, then closes itself
 * when the user dismisses it.
 */
@AndroidEntryPoint
class DidomiActivity : GeneratedComponentActivity() {

    @Inject
    lateinit var featureLogger: FeatureLogger

    @Inject
    lateinit var featureAnalytics: FeatureAnalytics

    private var preferencesHandled = false
    private var trackedScreen = false

    /**
     * Finishing is posted to the main looper to run 100 ms later, rather than inside the listener
     * call.
     */
    private val eventListener = DidomiEventListener(onPreferencesClosed = {
        Handler(Looper.getMainLooper()).postDelayed({ finish() }, 100)
    })

    companion object {
        private const val TAG = "DidomiActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Didomi.getInstance().addEventListener(eventListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        Didomi.getInstance().removeEventListener(eventListener)
    }

    override fun onResume() {
        super.onResume()
        if (!isFinishing) {
            if (!trackedScreen) {
                featureAnalytics.trackScreen("privacy_choices")
                trackedScreen = true
            }
            // The flag is set before the ready check, so a later onResume can neither queue a
            // second onReady callback nor show the preferences again.
            if (!preferencesHandled) {
                preferencesHandled = true
                if (Didomi.getInstance().isReady) {
                    showPreferences()
                } else {
                    featureLogger.debug(TAG, "Didomi not ready, deferring showPreferences via onReady")
                    // The ready callback holds only a weak reference, so it does not keep the
                    // activity alive, and it skips an activity that is destroyed or finishing.
                    val activityRef = WeakReference(this)
                    Didomi.getInstance().onReady {
                        activityRef.get()?.takeIf { !it.isDestroyed && !it.isFinishing }?.showPreferences()
                    }
                }
            }
        }
    }

    private fun showPreferences() {
        try {
            // The call is skipped when the preferences are already on screen; any exception is
            // logged and ends the activity.
            if (!Didomi.getInstance().isPreferencesVisible) {
                Didomi.getInstance().showPreferences(this)
            }
        } catch (e: Exception) {
            featureLogger.reportError(TAG, "Error showing Didomi preferences", e)
            finish()
        }
    }
}
