package com.velvadex.android.activity.challenge.model

import com.ua.jalriro.api.challenges.model.Challenge
import java.text.NumberFormat

/**
 * The progress made toward a brand challenge's goal, as the text shown beside its unit: grouped
 * digits, at most one decimal place; no participation reads as 0.
 */
class ChallengeGoalProgress(private val brandParticipation: Challenge.BrandParticipation?) {

    val goalProgressText: String
        get() = NumberFormat.getNumberInstance().apply { maximumFractionDigits = 1 }
            .format(brandParticipation?.goalProgress ?: 0.0)
}
