/*
 * Two choices a user can make about today's training plan session.
 */
package com.velvadex.android.trainingplan.data

enum class TrainingPlanAction {
    VIEW,
    IGNORE
}
