/*
 * Two LiveData streams back the screen, filled by coroutines in viewModelScope, so pending fetches
 * and the polling loop end when the view model is cleared. fetchLiveTracking loads the list once,
 * startTracking runs a repeating load, and both write the same stream.
 */
package com.velvadex.android.activity.livetracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.premium.livetracking.LiveTracking
import com.ua.zenvenix.user.User
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The live tracking screen's state: the live trackers (LiveTrackingRepository), fetched again every
 * REFRESH_MILLIS while tracking, and the tracked users as they are loaded.
 */
@HiltViewModel
class LiveTrackingViewModel @Inject constructor(
    private val liveTrackingRepository: LiveTrackingRepository
) : ViewModel() {

    /**
     * Written by both the one-shot fetch and the polling loop, so observers see whichever result
     * came last.
     */
    private val _liveTrackingList = MutableLiveData<List<LiveTracking>?>()
    val liveTrackingList: LiveData<List<LiveTracking>?> = _liveTrackingList

    private val _user = MutableLiveData<User?>()
    val user: LiveData<User?> = _user

    /** The tracker the screen was opened for, if any. */
    var liveTracking: LiveTracking? = null

    /**
     * Null until startTracking runs and again after stopTracking.
     */
    private var trackingJob: Job? = null

    fun setUser(user: User) {
        _user.value = user
    }

    /**
     * viewModelScope runs on the main thread, which lets the result go straight into .value.
     */
    fun fetchUser(userRef: EntityRef<User>) {
        viewModelScope.launch {
            _user.value = liveTrackingRepository.fetchUser(userRef)
        }
    }

    fun fetchLiveTracking() {
        viewModelScope.launch {
            _liveTrackingList.value = liveTrackingRepository.fetchLiveTracking()
        }
    }

    fun startTracking() {
        // Cancelling first keeps at most one loop alive, so a second call doesn't double the
        // request rate.
        trackingJob?.cancel()
        trackingJob = viewModelScope.launch {
            // With a 30-second delay and instant fetches, loads happen at 0 s, 30 s and 60 s.
            // Cancelling also ends a pending delay, so the loop stops during its wait.
            while (isActive) {
                _liveTrackingList.value = liveTrackingRepository.fetchLiveTracking()
                delay(REFRESH_MILLIS)
            }
        }
    }

    fun stopTracking() {
        trackingJob?.cancel()
        // Clearing the handle lets a later startTracking begin fresh.
        trackingJob = null
    }

    companion object {
        private const val REFRESH_MILLIS = 30_000L
    }
}
