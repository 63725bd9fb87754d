/*
 * Holds the intensity dashboard module's data, which is the user stats, the week start and the
 * premium flag, as a Module value compared by all three properties.
 */
package com.velvadex.android.activity.dashboard.tab.dashboard

import com.ua.zenvenix.user.stats.UserStats

import java.util.Date

class Intensity(
        val intensityStats: UserStats?,
        val startWeek: Date?,
        val isPremium: Boolean
) : Module() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Intensity) return false

        if (intensityStats != other.intensityStats) return false
        if (startWeek != other.startWeek) return false
        if (isPremium != other.isPremium) return false

        return true
    }

    /**
     * A null stats or week start hashes to 0 through Kotlin's nullable hashCode, so equal
     * instances hash alike even when they hold nulls.
     */
    override fun hashCode(): Int {
        var result = intensityStats.hashCode()
        result = 31 * result + startWeek.hashCode()
        result = 31 * result + isPremium.hashCode()
        return result
    }

    override fun toString(): String {
        return "Intensity(intensityStats=$intensityStats, startWeek=$startWeek, isPremium=$isPremium)"
    }
}
