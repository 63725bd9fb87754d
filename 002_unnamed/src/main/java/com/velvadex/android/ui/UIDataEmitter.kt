/*
 * Broadcasts two UI events to collectors through shared flows: the shoe drawer closing and a tab's
 * scroll state. Each update launches its emit in a main-thread scope, so callers never suspend. A
 * value emitted while nobody collects is lost.
 */
package com.velvadex.android.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

class UIDataEmitter(dispatcherProvider: DispatcherProvider) {

    /**
     * The Main dispatcher runs each launched emit on the UI thread, and SupervisorJob keeps one
     * failure from cancelling later launches.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private val mutableShoeDrawerClosed = MutableSharedFlow<Boolean>()
    val shoeDrawerClosed = mutableShoeDrawerClosed.asSharedFlow()

    private val mutableScrollStateChanged = MutableSharedFlow<ScrollState>()
    val scrollStateChanged = mutableScrollStateChanged.asSharedFlow()

    fun updateShoeDrawerClosed(wasDrawerCancelled: Boolean) {
        scope.launch {
            mutableShoeDrawerClosed.emit(wasDrawerCancelled)
        }
    }

    /** The tab page at position tells whether its content scrolls. */
    fun updateScrollState(isScrollable: Boolean, position: Int) {
        // ScrollState takes position first, the reverse of this method's parameter order.
        scope.launch {
            mutableScrollStateChanged.emit(ScrollState(position, isScrollable))
        }
    }
}
