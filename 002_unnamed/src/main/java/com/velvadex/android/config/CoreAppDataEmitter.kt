/*
 * Publishes the app-loaded result as a shared flow that replays its latest value. updateAppLoaded
 * launches the emit on a main-dispatcher scope, and appLoadedFlow exposes the value read-only.
 */
package com.velvadex.android.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider

class CoreAppDataEmitter(
    dispatcherProvider: DispatcherProvider
) {
    private val coreAppDataScope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)
    /**
     * replay = 1 lets a subscriber that arrives after startup still get the last value. With no
     * extra buffer, emit can suspend on slow subscribers.
     */
    private val mutableAppLoaded = MutableSharedFlow<Boolean>(replay = 1, extraBufferCapacity = 0)
    val appLoadedFlow: SharedFlow<Boolean> = mutableAppLoaded.asSharedFlow()

    /**
     * Never suspends the caller, because each call launches its own emitting coroutine.
     */
    fun updateAppLoaded(appLoaded: Boolean){
        coreAppDataScope.launch {
            mutableAppLoaded.emit(appLoaded)
        }
    }
}
