/*
 * Checks that a brand challenge's participation JSON is read with Gson and the two goal-unit
 * adapters. The adapters map wire strings such as "seconds/km" to enum values. Unknown strings
 * become UNKNOWN, and writing a null unit gives "unknown".
 */
package com.ua.jalriro.api.challenges.model

import com.google.gson.GsonBuilder
import com.ua.jalriro.api.challenges.model.Challenge.BrandParticipation
import com.ua.jalriro.api.challenges.model.Challenge.BrandParticipation.GoalUnit
import com.ua.jalriro.api.challenges.model.Challenge.BrandParticipation.GoalUnitLabel
import org.junit.Assert.assertEquals
import org.junit.Test

/** A brand challenge's participation as the challenges API sends it, read with the goal-unit adapters. */
class ChallengeJsonTest {

    /**
     * Without these adapters Gson would not map strings such as "seconds/km" to the enum values.
     */
    private val gson = GsonBuilder()
        .registerTypeAdapter(GoalUnit::class.java, GoalUnitTypeAdapter())
        .registerTypeAdapter(GoalUnitLabel::class.java, GoalUnitShortLabelTypeAdapter())
        .create()

    /**
     * Only the unit and label vary; status, goal numbers and empty milestone lists stay fixed.
     */
    private fun participation(units: String, label: String) = gson.fromJson(
        """{"status":"completed","goal_total":10.0,"goal_progress":2.5,"goal_units":"$units",
           "goal_units_short_label":"$label","milestones_next":[],"milestones_complete":[]}""",
        BrandParticipation::class.java
    )

    @Test
    fun wireNamesMapToTheirUnits() {
        // The lower-case "completed" maps to COMPLETED, "seconds/km" to SECONDS_PER_KILOMETER and
        // "km" to KILOMETERS.
        val read = participation("seconds/km", "km")
        assertEquals(BrandParticipation.ParticipationStatus.COMPLETED, read.status)
        assertEquals(GoalUnit.SECONDS_PER_KILOMETER, read.goalUnits)
        assertEquals(GoalUnitLabel.KILOMETERS, read.goalUnitsShortLabel)
        assertEquals(2.5, read.goalProgress, 0.0)
    }

    @Test
    fun unknownUnitsReadAsUnknownAndWriteBack() {
        val read = participation("furlongs", "fl")
        assertEquals(GoalUnit.UNKNOWN, read.goalUnits)
        assertEquals(GoalUnitLabel.UNKNOWN, read.goalUnitsShortLabel)
        // The adapter writes a null unit as the string "unknown" instead of JSON null.
        assertEquals("\"unknown\"", gson.toJson(null as GoalUnit?, GoalUnit::class.java))
    }
}
