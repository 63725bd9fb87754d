package com.velvadex.android.remote.wear

import com.ua.zenvenix.activitytype.ActivityType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

/**
 * What the watch changes on the phone: the activity type picked on the watch reaches the record screen.
 */
class WearDataEmitter(dispatcherProvider: DispatcherProvider) {

    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)

    private val mutableActivityTypeChanged = MutableSharedFlow<ActivityType>()

    fun getActivityTypeChanged(): SharedFlow<ActivityType> = mutableActivityTypeChanged.asSharedFlow()

    fun updateActivityTypeChanged(activityType: ActivityType) {
        scope.launch {
            mutableActivityTypeChanged.emit(activityType)
        }
    }
}
