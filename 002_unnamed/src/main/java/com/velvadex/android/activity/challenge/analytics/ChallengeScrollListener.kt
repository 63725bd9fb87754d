/*
 * Times each drag-started scroll gesture. The start time is recorded when dragging begins. Once
 * the list settles to idle, the start and end times go to the screen analytics and the start is
 * cleared.
 */
package com.velvadex.android.activity.challenge.analytics

import androidx.recyclerview.widget.RecyclerView
import java.util.Date

class ChallengeScrollListener(private val challengeAnalytics: ScreenAnalytics) : RecyclerView.OnScrollListener() {

    private var startTime: Date? = null

    private fun reset() {
        startTime = null
    }

    private fun trackScroll(startDate: Date?) {
        if (startDate == null) {
            reset()
        } else {
            challengeAnalytics.trackScrollForScreen(startDate, Date())
            reset()
        }
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val elaspedTime = startTime
        // Only the first drag sets the start, so dragging again while the list is still settling
        // keeps the original time.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING && elaspedTime == null) {
            startTime = Date()
        } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            trackScroll(elaspedTime)
        }
    }
}
