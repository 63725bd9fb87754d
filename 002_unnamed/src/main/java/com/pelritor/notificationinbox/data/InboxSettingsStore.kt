/*
 * Keeps the inbox settings in memory only, in a StateFlow that starts from InboxSettings'
 * defaults; each successful fetch records its time here through setLastRefreshedAt.
 */
package com.pelritor.notificationinbox.data

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import unnamed.InboxSettings

/** Holds the inbox's settings for the running app. */
@Singleton
class InboxSettingsStore @Inject constructor() {
    private val mutableState = MutableStateFlow(InboxSettings())

    val state: StateFlow<InboxSettings> = mutableState.asStateFlow()

    fun setLastRefreshedAt(time: Long) {
        mutableState.update { it.copy(lastRefreshedAt = time) }
    }
}
