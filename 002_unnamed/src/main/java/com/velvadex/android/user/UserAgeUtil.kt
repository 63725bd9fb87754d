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
}
