/*
 * Holds the title and reference of today's session; both may be null.
 */
package com.velvadex.android.trainingplan.data

data class TrainingPlanSessionToday(
    val title: String?,
    val sessionRef: String?
)
