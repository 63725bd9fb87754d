/*
 * Turns a challenge's start and end instants into a countdown label choice measured from the
 * current clock. Before the start it counts down to the start, then to the end, and after the end
 * it gives null. Each countdown picks the largest whole unit above zero (days, then hours, then
 * minutes) with a plurals resource, or a fixed string under one minute.
 */
package com.velvadex.android.activity.challenge.model

import com.velvadex.android.R
import org.joda.time.Days
import org.joda.time.Hours
import org.joda.time.Instant
import org.joda.time.Minutes

data class ChallengeCountDown(
    private val challengeStart: Instant,
    private val challengeEnd: Instant
) {
    /**
     * Joda's between methods truncate to whole units. So 1 day 23 hours left gives Timed(1, days),
     * 23 hours 59 minutes gives Timed(23, hours), and 59 seconds makes all three 0, which gives
     * Untimed.
     */
    private fun getEndCountDownType(): CountDownType {
        // The clock is read again here, so it can differ by a few milliseconds from the check in
        // getActiveCountDownType.
        val currentTime = Instant()
        val days = Days.daysBetween(currentTime, challengeEnd).days
        val hours = Hours.hoursBetween(currentTime, challengeEnd).hours
        val minutes = Minutes.minutesBetween(currentTime, challengeEnd).minutes
        return when {
            days > 0 -> CountDownType.Timed(days, R.plurals.my_challenge_ending_in_days)
            hours > 0 -> CountDownType.Timed(hours, R.plurals.my_challenge_ending_in_hours)
            minutes > 0 -> CountDownType.Timed(minutes, R.plurals.my_challenge_ending_in_minutes)
            else -> CountDownType.Untimed(R.string.my_challenge_ending_in_less_than_minute)
        }
    }

    private fun getStartCountDownType(): CountDownType {
        val currentTime = Instant()
        val days = Days.daysBetween(currentTime, challengeStart).days
        val hours = Hours.hoursBetween(currentTime, challengeStart).hours
        val minutes = Minutes.minutesBetween(currentTime, challengeStart).minutes
        return when {
            days > 0 -> CountDownType.Timed(days, R.plurals.my_challenge_starting_in_days)
            hours > 0 -> CountDownType.Timed(hours, R.plurals.my_challenge_starting_in_hours)
            minutes > 0 -> CountDownType.Timed(minutes, R.plurals.my_challenge_starting_in_minutes)
            else -> CountDownType.Untimed(R.string.my_challenge_starting_in_less_than_minute)
        }
    }

    // Counts down to the start while the challenge has not begun, then to the end; null once it is over.
    fun getActiveCountDownType(): CountDownType? {
        val now = Instant().millis
        // The check is strictly greater than zero, so at the exact start millisecond the challenge
        // counts as started.
        val hasNotStarted = challengeStart.millis - now > 0L
        val hasNotEnded = challengeEnd.millis - now > 0L
        if (hasNotStarted) {
            return getStartCountDownType()
        }
        // An end equal to now counts as ended and falls through to null.
        if (hasNotEnded) {
            return getEndCountDownType()
        }
        return null
    }

    sealed class CountDownType {
        /**
         * Pairs the whole-unit amount with the plurals resource for that unit.
         */
        class Timed(val countDownValue: Int, val pluralsRes: Int) : CountDownType()

        class Untimed(val stringRes: Int) : CountDownType()
    }
}
