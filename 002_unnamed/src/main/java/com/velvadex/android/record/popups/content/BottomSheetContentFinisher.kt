package com.velvadex.android.record.popups.content

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * This is used to inform anyone that cares when bottom sheet content finishes.
 */
class BottomSheetContentFinisher @Inject constructor() {
    /**
     * No replay and no buffer: emit suspends until collectors take it, and with none subscribed
     * the signal is lost.
     */
    private val _finishedFlow: MutableSharedFlow<Unit> = MutableSharedFlow()

    val finishedFlow: Flow<Unit> = _finishedFlow

    suspend fun notifyFinished() {
        _finishedFlow.emit(Unit)
    }
}
