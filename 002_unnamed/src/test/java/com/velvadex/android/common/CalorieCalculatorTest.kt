package com.velvadex.android.common

import com.google.gson.GsonBuilder
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeAdapter
import com.ua.zenvenix.user.SignedInUserManager
import com.ua.zenvenix.user.UserImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Calories from the activity type's METs at the workout's speed, by the user's weight. */
class CalorieCalculatorTest {

    private val run = GsonBuilder().registerTypeAdapter(ActivityType::class.java, ActivityTypeAdapter()).create()
        .fromJson("{\"name\":\"Run\",\"mets_speed\":[{\"speed\":3.5,\"mets\":10},{\"speed\":2.0,\"mets\":6}]}", ActivityType::class.java)

    private fun calculator(weight: Double?) = CalorieCalculator(SignedInUserManager { UserImpl().apply { setWeight(weight) } })

    @Test
    fun metsFollowTheSpeedReached() {
        // 60 kg: 6 METs burn 6 x 3.5 x 60 / 200 = 6.3 kcal a minute.
        val calculator = calculator(60.0)
        assertEquals(189, calculator.calculateCalories(5400.0, 1800, run)) // 3 m/s: the 2 m/s entry
        assertEquals(315, calculator.calculateCalories(7200f, 1800, run)) // 4 m/s: the 3.5 m/s entry
        assertEquals(189, calculator.calculateCalories(null, 1800, run)) // standing: the slowest entry
    }

    @Test
    fun noWeightNoCalories() {
        assertNull(calculator(null).calculateCalories(5400.0, 1800, run))
    }
}
