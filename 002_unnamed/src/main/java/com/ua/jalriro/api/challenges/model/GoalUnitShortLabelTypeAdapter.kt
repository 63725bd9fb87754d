/*
 * Converts goal unit labels between their JSON string form and GoalUnitLabel values for Gson.
 * Writing emits a raw value, and reading compares the string against each known label's raw value.
 */
package com.ua.jalriro.api.challenges.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.ua.jalriro.api.challenges.model.Challenge.BrandParticipation.GoalUnit
import com.ua.jalriro.api.challenges.model.Challenge.BrandParticipation.GoalUnitLabel

/**
 * Maps between server goal unit [String]s and the matching [GoalUnitLabel] value.
 */
class GoalUnitShortLabelTypeAdapter : TypeAdapter<GoalUnitLabel>() {

    /**
     * With a null writer nothing is written, and a null label is written with GoalUnit.UNKNOWN's
     * raw value.
     */
    override fun write(out: JsonWriter?, value: GoalUnitLabel?) {
        out?.value(value?.rawValue ?: GoalUnit.UNKNOWN.rawValue)
    }

    override fun read(input: JsonReader?): GoalUnitLabel {
        val value = input?.nextString() ?: ""
        // Branches are tried from top to bottom, so the first label whose raw value equals the
        // string wins, and a string that matches none becomes UNKNOWN. A JSON null token makes
        // nextString throw before any branch is tried.
        return when (value) {
            GoalUnitLabel.SECONDS.rawValue -> GoalUnitLabel.SECONDS
            GoalUnitLabel.MINUTES.rawValue -> GoalUnitLabel.MINUTES
            GoalUnitLabel.HOURS.rawValue -> GoalUnitLabel.HOURS
            GoalUnitLabel.METERS.rawValue -> GoalUnitLabel.METERS
            GoalUnitLabel.KILOMETERS.rawValue -> GoalUnitLabel.KILOMETERS
            GoalUnitLabel.WORKOUTS.rawValue -> GoalUnitLabel.WORKOUTS
            GoalUnitLabel.POINTS.rawValue -> GoalUnitLabel.POINTS
            GoalUnitLabel.WORKOUT.rawValue -> GoalUnitLabel.WORKOUT
            GoalUnitLabel.DAY.rawValue -> GoalUnitLabel.DAY
            GoalUnitLabel.WEEK.rawValue -> GoalUnitLabel.WEEK
            GoalUnitLabel.DAYS.rawValue -> GoalUnitLabel.DAYS
            GoalUnitLabel.WEEKS.rawValue -> GoalUnitLabel.WEEKS
            else -> GoalUnitLabel.UNKNOWN
        }
    }
}
