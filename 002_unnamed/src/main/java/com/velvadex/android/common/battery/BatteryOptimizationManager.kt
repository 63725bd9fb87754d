/*
 * Decides whether to show the battery optimization prompt and remembers in a preferences DataStore
 * that the user has seen it. The in-memory flag starts false and is loaded only by init, so init
 * should finish before shouldPromptForBatteryOptimization is relied on.
 * userHasSeenBatteryOptimizationPrompt updates that flag and persists it on a background IO scope.
 */
package com.velvadex.android.common.battery

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

import com.velvadex.android.common.MmfLogger
import com.velvadex.android.common.SystemSettings
import com.velvadex.android.config.BaseApplication
import com.velvadex.android.record.popups.PopupSettings

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import unnamed.DispatcherProvider
import unnamed.readBoolean
import unnamed.writeBoolean

/**
 * The preferencesDataStore delegate keeps a single DataStore for this file name, shared by every
 * Context receiver.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "battery.preferences_pb")

open class BatteryOptimizationManager(
    private val context: BaseApplication,
    private val systemSettings: SystemSettings,
    private val popupSettings: PopupSettings,
    dispatcherProvider: DispatcherProvider,
) {

    // SupervisorJob keeps one failed launch from cancelling the scope, so later writes still run,
    // on the IO dispatcher.
    private val batteryOptimizationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    var hasSeenBatterOptimizationPrompt = false

    open fun buildBatteryOptimizationIntent(): Intent {
        return Intent().apply {
            action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            // The package URI names this app as the one asking to be exempted.
            data = Uri.parse("package:${context.packageName}")
        }
    }

    // The property is open so a subclass can supply another store; by default it uses the
    // application-context store above.
    open val batteryOptimizationDataStore: DataStore<Preferences>
        get() {
            return context.dataStore
        }

    suspend fun init() {
        try {
            // A null read, meaning the key was never written, leaves the flag at false.
            batteryOptimizationDataStore.readBoolean("seenBatteryPrompt")?.let {
                hasSeenBatterOptimizationPrompt = it
            }
        } catch (ex: Exception) {
            MmfLogger.reportError(
                BatteryOptimizationManager::class.java,
                "Error fetching seen battery optimization status",
                ex,
            )
            // treat as seen so the prompt is not shown
            hasSeenBatterOptimizationPrompt = true
        }
    }

    fun shouldPromptForBatteryOptimization(): Boolean {
        // All four checks must pass: the app is not already exempt, the prompt has not been seen,
        // popup settings allow it, and some activity can handle the intent. A null from
        // resolveActivity means nothing handles it, so no prompt is shown.
        return !systemSettings.areBatteryOptimizationsIgnored() &&
            !hasSeenBatterOptimizationPrompt &&
            popupSettings.shouldShowPopup(PopupSettings.PopupType.BATTERY_OPTIMIZATION) &&
            buildBatteryOptimizationIntent().resolveActivity(context.packageManager) != null
    }

    fun userHasSeenBatteryOptimizationPrompt() {
        batteryOptimizationScope.launch {
            // The flag is set before the write, so a failed write still suppresses the prompt in
            // this process. It is not remembered after a restart, and callers may see false until
            // the coroutine runs.
            hasSeenBatterOptimizationPrompt = true
            try {
                batteryOptimizationDataStore.writeBoolean("seenBatteryPrompt", true)
            } catch (ex: Exception) {
                MmfLogger.reportError(
                    BatteryOptimizationManager::class.java,
                    "Error saving seen battery optimization to data store",
                    ex,
                )
            }
        }
    }
}
