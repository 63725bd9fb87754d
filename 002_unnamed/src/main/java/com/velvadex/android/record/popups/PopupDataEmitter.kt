package com.velvadex.android.record.popups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

import unnamed.DispatcherProvider

/**
 * Emit state change of popup.
 *
 * @param dispatcherProvider Container which contains different Dispatchers
 */
class PopupDataEmitter(dispatcherProvider: DispatcherProvider) {

    /**
     * This scope is never cancelled, so emits it launches outlive any one collector.
     */
    private val popupScope = CoroutineScope(dispatcherProvider.io)

    /**
     * No replay and no buffer, so an event emitted while nobody collects is lost, and emit()
     * suspends until every collector has taken it.
     */
    private val mutablePopupAdded: MutableSharedFlow<String> = MutableSharedFlow()
    val popupAdded: SharedFlow<String> = mutablePopupAdded.asSharedFlow()

    private val mutablePopupFinished: MutableSharedFlow<String> = MutableSharedFlow()
    val popupFinished: SharedFlow<String> = mutablePopupFinished.asSharedFlow()

    /**
     * Emit the PopupAdded event with name of popup.
     *
     * @param popupName Name of the popup
     */
    suspend fun updatePopupAdded(popupName: String) {
        mutablePopupAdded.emit(popupName)
    }

    /**
     * Emit the PopupFinished event with name of popup.
     *
     * @param popupName Name of the popup
     */
    fun updatePopupFinished(popupName: String) {
        // Launched rather than suspended, so callers need no coroutine; the finish event therefore
        // arrives after this method has returned.
        popupScope.launch {
            mutablePopupFinished.emit(popupName)
        }
    }
}
