package com.velvadex.android.config

import com.velvadex.android.common.MmfLogger
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.DispatcherProvider

/**
 * Single function for a call site that needs app startup to have completed before doing work.
 * Triggers [ForegroundStartupGate.start] defensively, then suspends on the first
 * [CoreAppDataEmitter.appLoadedFlow] emission.
 */
@Singleton
class AppStartupBarrier @Inject constructor(
    private val coreAppDataEmitter: CoreAppDataEmitter,
    private val foregroundStartupGate: Provider<ForegroundStartupGate>,
    private val dispatcherProvider: DispatcherProvider,
) {
    // Starts app startup on the main thread, defensively — never assumes startup is
    // already underway.
    private suspend fun triggerStartup(): Boolean =
        withContext(dispatcherProvider.main) {
            try {
                // The Provider defers creating the gate until startup is actually needed; start()
                // is called on every await.
                foregroundStartupGate.get().start()
                true
            } catch (e: Throwable) {
                MmfLogger.warn(AppStartupBarrier::class.java, "app startup failed while waiting on it", e)
                false
            }
        }

    /**
     * Suspends until [CoreAppDataEmitter.appLoadedFlow] emits, for at most [timeoutMs]
     * (20 seconds by default). Returns true only when startup completed successfully;
     * a failed or timed-out startup is reported as an error and yields false.
     */
    suspend fun awaitStartup(timeoutMs: Long = 20_000L): Boolean {
        // If start() threw, the loaded flow may never emit, so waiting would only burn the
        // timeout.
        if (!triggerStartup()) {
            return false
        }
        // Elapsed time covers only the wait, not triggering startup.
        val startTime = System.currentTimeMillis()
        val result =
            withTimeoutOrNull(timeoutMs) {
                // Only the first emission matters: true means loaded successfully, false means
                // startup reported failure.
                coreAppDataEmitter.appLoadedFlow.first()
            }
        val elapsed = System.currentTimeMillis() - startTime
        when (result) {
            // A 0ms wait means startup had already finished, so nothing is logged.
            true -> if (elapsed > 0L) {
                MmfLogger.info(AppStartupBarrier::class.java, "waited ${elapsed}ms for app startup")
            }
            false -> MmfLogger.reportError(
                AppStartupBarrier::class.java,
                "app startup completed unsuccessfully after ${elapsed}ms",
                Exception("AppStartupBarrier: loadApp reported failure")
            )
            // null => timed out waiting
            null -> MmfLogger.reportError(
                AppStartupBarrier::class.java,
                "app startup did not complete within ${timeoutMs}ms",
                Exception("AppStartupBarrier: timed out")
            )
        }
        // Both a failure (false) and a timeout (null) return false.
        return result == true
    }
}
