/*
 * Forwards the what's-new screen's events to the tracking methods of LoyaltyAnalytics, which it
 * implements with the injected AnalyticsManager and with WhatsNewFragment as its screen.
 */
package com.velvadex.android.loyalty.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.velvadex.android.analytics.AnalyticsManager
import com.velvadex.android.loyalty.analytics.LoyaltyAnalytics

/**
 * Tracks the what's-new sheet's events: its view time, the interest and close buttons, a close by back.
 */
class WhatsNewViewModel(override val analyticsManager: AnalyticsManager) : ViewModel(), LoyaltyAnalytics {

    companion object {
        fun provideFactory(analyticsManager: AnalyticsManager): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                // The factory builds a WhatsNewViewModel whatever class is asked for, hence the
                // unchecked cast.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    WhatsNewViewModel(analyticsManager) as T
            }
    }

    override val screen: LoyaltyAnalytics.Screen
        get() = LoyaltyAnalytics.Screen.WhatsNewFragment()

    fun whatsNewScreenViewed(startTime: Long) {
        screenViewedWhatsNew(startTime)
    }

    fun whatsNewButtonTapped() {
        // A tap on the interest button is tracked with the values "interested" and
        // "open_loyal_zip_gate".
        trackButtonTapForWhatsNew("interested", "open_loyal_zip_gate")
    }

    fun whatsNewCloseButtonTapped() {
        closeButtonTapped()
    }

    fun screenClosed() {
        screenClosedOnSwipeDown()
    }
}
