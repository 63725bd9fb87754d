package com.velvadex.android.user

import com.ua.zenvenix.user.User
import java.util.Calendar

/**
 * The user's age from their date of birth.
 */
object UserAgeUtil {

    /** Whole years since the user's birthdate; 0 without a user or a birthdate. */
    @JvmStatic
    fun getUserAge(user: User?): Int {
        val birthdate = user?.birthdate ?: return 0
        val today = Calendar.getInstance()
        val month = today.get(Calendar.MONTH)
        val day = today.get(Calendar.DAY_OF_MONTH)
        var age = today.get(Calendar.YEAR) - birthdate.year
        if (month < birthdate.month || (month == birthdate.month && day < birthdate.dayOfMonth)) {
            age--
        }
        return maxOf(age, 0)
    }

    /**
     * The analytics age bracket of the user's age ("13-17" ... "65+"); null without a birthdate or
     * under 13.
     */
    @JvmStatic
    fun getAgeGroupForAnalytics(user: User?): String? {
        if (user?.birthdate == null) return null
        val age = getUserAge(user)
        return when {
            age < 13 -> null
            age < 18 -> "13-17"
            age < 25 -> "18-24"
            age < 35 -> "25-34"
            age < 45 -> "35-44"
            age < 55 -> "45-54"
            age < 65 -> "55-64"
            else -> "65+"
        }
    }

    /** The body mass index (kg / m²) from the user's weight and height; null when either is missing. */
    @JvmStatic
    fun calculateBmi(user: User?): Double? {
        val weight = user?.weight ?: return null
        val height = user.height ?: return null
        if (height <= 0.0) return null
        return weight / (height * height)
    }
}
