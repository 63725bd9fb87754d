/*
 * Clears device, pending-workout and user-setting state on logout. The three steps run in order on
 * the IO dispatcher, so callers can invoke it from the main thread.
 */
package com.velvadex.android.activity.web

import com.velvadex.android.dal.workouts.pending.PendingWorkoutManager
import com.velvadex.android.device.DeviceManagerWrapper
import com.velvadex.android.user.UserSettingsHelper
import javax.inject.Inject
import kotlinx.coroutines.withContext
import unnamed.DispatcherProvider

class WebRepository @Inject constructor(
    private val dispatcherProvider: DispatcherProvider,
    val deviceManagerWrapper: DeviceManagerWrapper,
    val pendingWorkoutManager: PendingWorkoutManager,
    val userSettingsHelper: UserSettingsHelper
) {

    suspend fun logout() {
        // If an earlier step throws, the later steps do not run.
        return withContext(dispatcherProvider.io()) {
            deviceManagerWrapper.cancelAutoDetectAndAutoConnect()
            pendingWorkoutManager.deleteAllPendingWorkouts()
            userSettingsHelper.onLogout()
        }
    }
}
