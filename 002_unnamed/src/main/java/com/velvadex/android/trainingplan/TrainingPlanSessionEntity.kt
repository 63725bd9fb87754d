/*
 * Row of tp_session keyed by planId; the DAO binds these fields in declaration order, with enums
 * as names and date as epoch milliseconds.
 */
package com.velvadex.android.trainingplan

import com.ua.zenvenix.LocalDate
import unnamed.PlanType
import unnamed.SessionStatus

data class TrainingPlanSessionEntity(
    var planId: Long,
    val trainingPlanStatus: SessionStatus,
    val hasNotifications: Boolean?,
    val notificationTime: String?,
    val trainingPlanType: PlanType,
    val title: String,
    val date: LocalDate,
    val time: String?,
    val workout: String?,
    val distance: Double,
    val duration: Double,
    val href: String
)
