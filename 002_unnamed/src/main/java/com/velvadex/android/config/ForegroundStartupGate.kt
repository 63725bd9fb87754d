/*
 * Runs the app's one-time startup work when the app first reaches the foreground, guarded by an
 * atomic flag so that repeated or concurrent calls do nothing. start() works through a fixed
 * sequence: start timing and tracing, initialize maps, the OneSignal manager and workouts,
 * pre-initialize AppsFlyer, initialize consent and start its trackers, run the application startup
 * process, then initialize the data consumer. Maps and trace steps swallow their own failures as
 * warnings. Any other failure resets the flag, is reported and is rethrown, so a later start() can
 * retry the whole sequence.
 */
package com.velvadex.android.config

import com.google.android.gms.maps.MapsInitializer
import com.velvadex.android.analytics.DidomiConsentAnalyticsTracker
import com.velvadex.android.analytics.PerformanceManager
import com.velvadex.android.analytics.appsflyer.AppsFlyerManager
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.consent.VendorConsentTracker
import com.velvadex.android.dataconsumer.consumers.CoreAppDataConsumer
import com.velvadex.android.gymworkouts.sdk.GymWorkouts
import com.velvadex.android.messaging.onesignal.OneSignalManager
import com.velvadex.android.tracing.firebase.FirebaseTraceKey
import com.velvadex.android.tracing.firebase.FirebaseTraceManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton
import unnamed.ConsentSdk

/**
 * Runs [ApplicationLifecycle.runAppStartUpProcess] and related init on first foreground.
 */
@Singleton
class ForegroundStartupGate @Inject constructor() {

    @Inject
    internal lateinit var appContext: BaseApplication

    @Inject
    internal lateinit var gymWorkouts: GymWorkouts

    @Inject
    internal lateinit var applicationLifecycle: ApplicationLifecycle

    @Inject
    internal lateinit var appsFlyerManager: AppsFlyerManager

    @Inject
    internal lateinit var consentSdk: ConsentSdk

    @Inject
    internal lateinit var didomiConsentAnalyticsTracker: DidomiConsentAnalyticsTracker

    @Inject
    internal lateinit var vendorConsentTracker: VendorConsentTracker

    @Inject
    internal lateinit var oneSignalManager: OneSignalManager

    @Inject
    internal lateinit var coreAppDataConsumer: CoreAppDataConsumer

    /**
     * Shared by every caller of this singleton; it is set to true when a caller claims the run and
     * back to false only on failure.
     */
    private val started = AtomicBoolean(false)

    /**
     * Runs the startup sequence only once. If it fails, the gate is reset so a later call can
     * retry, and the failure is rethrown.
     */
    fun start() {
        // compareAndSet lets exactly one caller through. A concurrent caller returns at once
        // without waiting, even if the winning run later fails and resets the flag.
        if (!started.compareAndSet(false, true)) return
        try {
            MmfLogger.debug(ForegroundStartupGate::class.java, "first foreground: running app startup")
            PerformanceManager.startAppStartTimestamp()
            // Trace start and stop go through helpers that only log their failures, so tracing
            // problems never abort startup or reset the gate.
            startTrace(FirebaseTraceKey.TRACE_APPLICATION_START)
            initializeMaps()
            startTrace(FirebaseTraceKey.TRACE_ONE_SIGNAL_INITIALIZATION)
            oneSignalManager.onFirstForeground()
            stopTrace(FirebaseTraceKey.TRACE_ONE_SIGNAL_INITIALIZATION)
            gymWorkouts.initializeIfNeeded()

            // AppsFlyer: preInit only
            appsFlyerManager.preInit(appContext)

            // Consent is initialized before the two trackers below begin observing, so keep that
            // order when inserting steps.
            consentSdk.initialize(appContext)

            didomiConsentAnalyticsTracker.startObserving()
            vendorConsentTracker.startObserving()

            applicationLifecycle.runAppStartUpProcess()

            // Runs last, so it starts only after every earlier step has returned without throwing.
            coreAppDataConsumer.initialize()
        } catch (t: Throwable) {
            // The flag is reset before reporting, so a later start() can retry even if reporting
            // itself throws. A retry reruns every step from the top, including those that already
            // succeeded.
            started.set(false)
            MmfLogger.reportError(
                ForegroundStartupGate::class.java,
                "app startup failed on first foreground",
                Exception(t)
            )
            // The original Throwable is rethrown; the Exception wrapper exists only for the error
            // report.
            throw t
        }
    }

    /**
     * Any failure is logged and swallowed, so a maps problem neither stops later steps nor reopens
     * the gate; the callback only logs the renderer it is given.
     */
    private fun initializeMaps() {
        try {
            MapsInitializer.initialize(
                appContext.applicationContext,
                MapsInitializer.Renderer.LATEST
            ) { renderer ->
                MmfLogger.debug(
                    ForegroundStartupGate::class.java,
                    "MapsInitializer ready: renderer=$renderer"
                )
            }
        } catch (t: Throwable) {
            MmfLogger.warn(
                ForegroundStartupGate::class.java,
                "MapsInitializer.initialize failed.",
                t
            )
        }
    }

    private fun startTrace(key: FirebaseTraceKey) {
        try {
            FirebaseTraceManager.startTrace(key)
        } catch (t: Throwable) {
            MmfLogger.warn(ForegroundStartupGate::class.java, "failed to start trace $key", t)
        }
    }

    private fun stopTrace(key: FirebaseTraceKey) {
        try {
            FirebaseTraceManager.stopTrace(key)
        } catch (t: Throwable) {
            MmfLogger.warn(ForegroundStartupGate::class.java, "failed to stop trace $key", t)
        }
    }
}
