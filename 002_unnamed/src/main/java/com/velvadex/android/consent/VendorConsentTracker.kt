package com.velvadex.android.consent

import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.record.finish.GoogleAdsManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.pelritor.privacy.domain.consent.DeviceTrackingStatus
import unnamed.ConsentSdk
import unnamed.DispatcherProvider

/**
 * Pushes Didomi vendor-level consent (via [ConsentSdk]) to the analytics, ads and AppsFlyer
 * managers: once when observing starts and again on every consent update from the SDK.
 */
@Singleton
class VendorConsentTracker @Inject constructor(
    private val consentSdk: ConsentSdk,
    private val analyticsManager: AnalyticsManager,
    private val appsFlyerManager: AppsFlyerManager,
    private val googleAdsManager: GoogleAdsManager,
    dispatcherProvider: DispatcherProvider,
) {

    /**
     * The scope is created here and never cancelled, so collection lives as long as this
     * singleton.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val publishMutex = Mutex()

    /**
     * Reads the Didomi vendor-level consent for the given vendor ID. Returns `true` while the SDK
     * is not ready and `false` when the device is not tracked; otherwise only an explicit vendor
     * denial returns `false`.
     */
    private fun isVendorGranted(vendorId: String): Boolean {
        // Before the SDK is ready every vendor reads as granted. The matching settled=false flag
        // lets AppsFlyer tell this provisional value apart.
        if (!consentSdk.isReady()) return true
        return when (consentSdk.getDeviceTrackingStatus()) {
            DeviceTrackingStatus.ENABLED,
            DeviceTrackingStatus.NONE,
            -> consentSdk.isVendorEnabled(vendorId) != false

            DeviceTrackingStatus.DISABLED -> false
        }
    }

    private fun publishVendorConsent() {
        // Each publish runs in its own coroutine. A mutex runs them one at a time, and consent is
        // read inside the lock, so the last publish reflects the latest state.
        scope.launch { publishMutex.withLock {
            try {
                val amplitudeVendorGranted = isVendorGranted("amplitude")
                val comscoreVendorGranted = isVendorGranted("comscore")
                val googleVendorGranted = isVendorGranted("google")
                val nimbusVendorGranted = isVendorGranted("nimbus-y9VVAcUD")
                val appsFlyerVendorGranted = isVendorGranted("appsflyer-YrPdGF63")
                // Read after the vendor checks. If the SDK becomes ready in between, settled can
                // be true while the values were computed as not ready.
                val settled = consentSdk.isReady()

                analyticsManager.updateAmplitudeConsent(amplitudeVendorGranted)
                analyticsManager.updateComscoreConsent(comscoreVendorGranted)
                googleAdsManager.updateAdManagerConsent(googleVendorGranted)
                googleAdsManager.updateNimbusConsent(nimbusVendorGranted)
                appsFlyerManager.updateConsent(appsFlyerVendorGranted, settled)

                MmfLogger.debug(
                    VendorConsentTracker::class.java,
                    "Published vendor consent: " +
                        "amplitude=$amplitudeVendorGranted, comscore=$comscoreVendorGranted, " +
                        "google=$googleVendorGranted, nimbus=$nimbusVendorGranted, " +
                        "appsflyer=$appsFlyerVendorGranted (settled=$settled)",
                )
            } catch (e: Exception) {
                MmfLogger.warn(
                    VendorConsentTracker::class.java,
                    "Failed to publish vendor consent updates",
                    e,
                )
            }
        } }
    }

    /**
     * Calling this more than once adds another collector, so each update would then publish
     * multiple times.
     */
    fun startObserving() {
        // Push the current vendor consent immediately.
        publishVendorConsent()

        // Re-publish on every consent update emitted by the SDK.
        consentSdk.consentUpdates.onEach {
            publishVendorConsent()
        }.launchIn(scope)
    }
}
