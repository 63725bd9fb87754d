/*
 * Reports the device tracking consent status to analytics as a user property, once when
 * observation starts and again on every consent update. startObserving publishes immediately and
 * then collects consentSdk.consentUpdates in a private IO scope. Each publish runs as its own
 * coroutine, so two publishes can overlap and finish in any order.
 */
package com.velvadex.android.analytics

import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.pelritor.privacy.domain.consent.DeviceTrackingStatus
import unnamed.ConsentSdk
import unnamed.DispatcherProvider
import unnamed.FeatureAnalytics

/**
 * Publishes the Didomi "sell/share personal info" (device tracking) consent status as an analytics
 * user property via [FeatureAnalytics.setUserProperties].
 */
@Singleton
class DidomiConsentAnalyticsTracker @Inject constructor(
    private val consentSdk: ConsentSdk,
    private val featureAnalytics: FeatureAnalytics,
    dispatcherProvider: DispatcherProvider
) {
    /**
     * SupervisorJob keeps one failed child from cancelling the updates collector or later
     * publishes.
     */
    private val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    /**
     * Publishes the current consent status once, then again every time the consent updates flow emits.
     */
    fun startObserving() {
        publishDeviceTrackingStatus()
        val updates = consentSdk.consentUpdates
        // The collector only starts a new publish coroutine per emission, so emissions do not wait
        // on each other.
        updates.onEach { publishDeviceTrackingStatus() }.launchIn(scope)
    }

    private fun publishDeviceTrackingStatus() {
        scope.launch {
            try {
                val status = consentSdk.getDeviceTrackingStatus()
                // For NONE this call sets nothing, so it does not overwrite any value published
                // earlier.
                if (status != DeviceTrackingStatus.NONE) {
                    featureAnalytics.setUserProperties(
                        mapOf("sell_share_personal_info" to status.value)
                    )
                }
            } catch (e: Exception) {
                MmfLogger.warn(
                    DidomiConsentAnalyticsTracker::class.java,
                    "Failed to publish device tracking consent status",
                    e
                )
            }
        }
    }
}
