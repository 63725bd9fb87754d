/*
 * Builds analytics events for the loyalty screens and sends each one through
 * AnalyticsManager.trackGenericEvent. An implementer supplies the analyticsManager and the screen,
 * and every default method reads screen.rawValue as the "screen_name" value, adds event-specific
 * keys to a map and passes that map with a fixed event name. Screen is a sealed Parcelable set of
 * fixed screen identifiers. The timed events measure durations with SystemClock.elapsedRealtime,
 * so any startTime passed in must come from that same clock.
 */
package com.velvadex.android.loyalty.analytics

import android.os.Parcelable
import android.os.SystemClock
import com.velvadex.android.analytics.AnalyticsManager
import kotlinx.android.parcel.Parcelize

interface LoyaltyAnalytics {
    val analyticsManager: AnalyticsManager
    val screen: Screen

    /**
     * rawValue is the string reported as screen_name. Each subclass passes a fixed literal to it,
     * so every instance of a subclass reports the same value.
     */
    sealed class Screen(val rawValue: String) : Parcelable {
        @Parcelize
        class WhatsNewFragment : Screen("loyal_whats_new_interstitial") {
            override val sectionName: String
                get() = rawValue
        }

        @Parcelize
        class LoyaltyZipCodeFragment : Screen("loyal_zip_gate") {
            override val sectionName: String
                get() = rawValue
        }

        @Parcelize
        class LoyaltyUARewardLockerFragment : Screen("loyal_pilot_enroll") {
            override val sectionName: String
                get() = rawValue
        }

        @Parcelize
        class LoyaltyJoinWaitingListFragment : Screen("loyal_pilot_waitlist") {
            override val sectionName: String
                get() = rawValue
        }

        @Parcelize
        class LoyaltyCongratulationsFragment : Screen("loyal_pilot_enroll_success") {
            override val sectionName: String
                get() = rawValue
        }

        @Parcelize
        class LoyaltyFailureInterstitialFragment : Screen("loyal_pilot_waitlist_success") {
            override val sectionName: String
                get() = rawValue
        }

        /**
         * Every subclass shown returns rawValue here, so sectionName and screen_name always match.
         */
        abstract val sectionName: String
    }

    /**
     * time_on_screen is the milliseconds since startTime. For example, a start of 10000 and a
     * current elapsedRealtime of 13500 give 3500. A startTime taken from wall-clock time would
     * make the difference meaningless, because elapsedRealtime counts from boot.
     */
    fun screenViewed(startTime: Long, entrypoint: String) {
        val screenName = screen.rawValue
        val timeOnScreen = SystemClock.elapsedRealtime() - startTime
        val values = mapOf(
                "screen_name" to screenName,
                "time_on_screen" to timeOnScreen,
                "entry_point" to entrypoint,
        )
        val event = "screen_viewed"

        analyticsManager.trackGenericEvent(event, values)
    }

    /**
     * field_name is fixed to "email", so this method only reports email errors. errorResponse is
     * passed through unchanged.
     */
    fun enteredInvalidEmail(errorResponse: String) {
        val screenName = screen.rawValue
        val values = mapOf(
                "screen_name" to screenName,
                "field_name" to "email",
                "error_response" to errorResponse
        )
        val event = "entry_error"

        analyticsManager.trackGenericEvent(event, values)
    }

    fun inputFieldTapped(fieldName: String) {
        val screenName = screen.rawValue
        val values = mapOf(
                "screen_name" to screenName,
                "field_name" to fieldName,
        )
        val event = "input_field_tapped"

        analyticsManager.trackGenericEvent(event, values)
    }

    /**
     * destinationURI and destinationURL may be null. They are placed in the map unchanged, so the
     * keys are sent even when they have no value.
     */
    fun buttonTapped(
            buttonName: String,
            userAction: String,
            destinationURI: String?,
            destinationURL: String?
    ) {

        val screenName = screen.rawValue
        val values = mapOf(
                "screen_name" to screenName,
                "button_name" to buttonName,
                "user_action" to userAction,
                "destination_uri" to destinationURI,
                "destination_url" to destinationURL
        )
        val event = "button_tapped"

        analyticsManager.trackGenericEvent(event, values)
    }

    /**
     * This sends the same screen_viewed event as screenViewed but leaves out the entry_point key,
     * so downstream data gets events both with and without that key.
     */
    fun screenViewedWhatsNew(startTime: Long) {
        val screenName = screen.rawValue
        val timeOnScreen = SystemClock.elapsedRealtime() - startTime
        val values = mapOf(
                "screen_name" to screenName,
                "time_on_screen" to timeOnScreen
        )
        val event = "screen_viewed"

        analyticsManager.trackGenericEvent(event, values)
    }

    /**
     * This is buttonTapped without the two destination keys, so the map holds only three entries.
     */
    fun trackButtonTapForWhatsNew(buttonName: String, userAction: String) {
        val screenName = screen.rawValue
        val values = mapOf(
                "screen_name" to screenName,
                "button_name" to buttonName,
                "user_action" to userAction
        )
        val event = "button_tapped"

        analyticsManager.trackGenericEvent(event, values)
    }

    /**
     * Both a swipe-down and the close button report user_action "dismissed". They are told apart
     * only by the event name (screen_closed versus button_tapped) and by button_name "x".
     */
    fun screenClosedOnSwipeDown() {
        val screenName = screen.rawValue
        val values = mapOf(
                "screen_name" to screenName,
                "user_action" to "dismissed"
        )
        val event = "screen_closed"

        analyticsManager.trackGenericEvent(event, values)
    }

    fun closeButtonTapped() {
        val screenName = screen.rawValue
        val values = mapOf(
                "screen_name" to screenName,
                "user_action" to "dismissed",
                "button_name" to "x"
        )
        val event = "button_tapped"

        analyticsManager.trackGenericEvent(event, values)
    }

    /**
     * This reports button_name "<", while waitListBackButtonTapped reports "back_button" for the
     * same "back" action. Queries that group back taps must match both names.
     */
    fun backButtonTapped() {
        val screenName = screen.rawValue
        val values = mapOf(
                "screen_name" to screenName,
                "user_action" to "back",
                "button_name" to "<"
        )
        val event = "button_tapped"

        analyticsManager.trackGenericEvent(event, values)
    }

    /**
     * The enrollment events carry only screen_name. The event name alone tells which kind of
     * enrollment took place.
     */
    fun screenedEnrolledLoyalty() {
        val screenName = screen.rawValue
        val values = mapOf("screen_name" to screenName)
        val event = "user_enrolled_loyalty"

        analyticsManager.trackGenericEvent(event, values)
    }

    fun waitListBackButtonTapped() {
        val screenName = screen.rawValue
        val values = mapOf(
                "screen_name" to screenName,
                "button_name" to "back_button",
                "user_action" to "back",
        )
        val event = "button_tapped"

        analyticsManager.trackGenericEvent(event, values)
    }

    /**
     * This differs from screenedEnrolledLoyalty only in its event name, user_enrolled_waitlist.
     */
    fun userEnrolledWaitList() {
        val screenName = screen.rawValue
        val values = mapOf("screen_name" to screenName)
        val event = "user_enrolled_waitlist"

        analyticsManager.trackGenericEvent(event, values)
    }
}
