/*
 * Pairs a chosen action with an optional link that is sent to collectors.
 */
package com.velvadex.android.trainingplan.data

data class TrainingPlanTodayAction(
    val action: TrainingPlanAction,
    val href :String?
)
