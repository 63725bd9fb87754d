/*
 * Maps goal unit strings between JSON and GoalUnit values for Gson, using each constant's raw
 * value as its form in JSON.
 */
package com.ua.jalriro.api.challenges.model

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import com.ua.jalriro.api.challenges.model.Challenge.BrandParticipation.GoalUnit

class GoalUnitTypeAdapter : TypeAdapter<GoalUnit>() {

    /**
     * A null unit is written as UNKNOWN's raw value rather than a JSON null, and with a null
     * writer nothing is written.
     */
    override fun write(out: JsonWriter?, value: GoalUnit?) {
        out?.value(value?.rawValue ?: GoalUnit.UNKNOWN.rawValue)
    }

    override fun read(input: JsonReader?): GoalUnit {
        val value = input?.nextString() ?: ""
        // The string is checked against the raw values in this order and the first equal one wins,
        // so KILOMETERS is tried before KM. Unmatched strings map to UNKNOWN, and a null reader is
        // read as an empty string.
        return when (value) {
            GoalUnit.SECONDS.rawValue -> GoalUnit.SECONDS
            GoalUnit.MINUTES.rawValue -> GoalUnit.MINUTES
            GoalUnit.HOURS.rawValue -> GoalUnit.HOURS
            GoalUnit.METERS.rawValue -> GoalUnit.METERS
            GoalUnit.KILOMETERS.rawValue -> GoalUnit.KILOMETERS
            GoalUnit.KM.rawValue -> GoalUnit.KM
            GoalUnit.MILES.rawValue -> GoalUnit.MILES
            GoalUnit.TOTAL.rawValue -> GoalUnit.TOTAL
            GoalUnit.WORKOUTS.rawValue -> GoalUnit.WORKOUTS
            GoalUnit.SECONDS_PER_METER.rawValue -> GoalUnit.SECONDS_PER_METER
            GoalUnit.SECONDS_PER_KILOMETER.rawValue -> GoalUnit.SECONDS_PER_KILOMETER
            GoalUnit.MINUTES_PER_MILE.rawValue -> GoalUnit.MINUTES_PER_MILE
            GoalUnit.MINUTES_PER_KILOMETER.rawValue -> GoalUnit.MINUTES_PER_KILOMETER
            GoalUnit.POINTS.rawValue -> GoalUnit.POINTS
            GoalUnit.WEEKS.rawValue -> GoalUnit.WEEKS
            GoalUnit.DAYS.rawValue -> GoalUnit.DAYS
            else -> GoalUnit.UNKNOWN
        }
    }
}
