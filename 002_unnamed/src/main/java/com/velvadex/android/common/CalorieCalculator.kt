package com.velvadex.android.common

import com.google.gson.JsonParser
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.activitytype.ActivityTypeImpl
import com.ua.zenvenix.premium.user.UserManager
import com.velvadex.core.calories.DefaultCalorieCalculator
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Calories of a workout from its distance and active seconds: the activity type's METs at the
 * workout's speed ("mets_speed": entries of mets and the speed in metres per second from which
 * they apply; an entry without a speed applies at any speed), by the signed-in user's weight.
 */
@Singleton
class CalorieCalculator @Inject constructor(private val userManager: UserManager) {

    /** The calories, or null when the user's weight or the type's METs are not known. */
    fun calculateCalories(distanceMeters: Number?, timeInSeconds: Int, activityType: ActivityType): Int? {
        val weight = userManager.currentUser?.weight ?: return null
        val speed = if (distanceMeters != null && timeInSeconds > 0) distanceMeters.toDouble() / timeInSeconds else 0.0
        val mets = metsAtSpeed(activityType, speed) ?: return null
        return DefaultCalorieCalculator().calculateCalories(mets, timeInSeconds / 60.0, weight)
    }

    private fun metsAtSpeed(activityType: ActivityType, speed: Double): Double? {
        val raw = (activityType as? ActivityTypeImpl)?.metsSpeedRaw ?: return null
        val entries = JsonParser.parseString(raw).asJsonArray.map { it.asJsonObject }
            .filter { it.has("mets") }
            .map { (if (it.has("speed")) it.get("speed").asDouble else 0.0) to it.get("mets").asDouble }
            .sortedBy { it.first }
        // The fastest entry the workout reached; below every entry's speed the slowest one.
        return (entries.lastOrNull { it.first <= speed } ?: entries.firstOrNull())?.second
    }
}
