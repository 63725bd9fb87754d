/*
 * Relays training plan events from producers to collectors through four shared flows, each exposed
 * read-only while its mutable source stays private. Three update methods launch the emit in a
 * private IO-backed scope, so callers return at once. The action update suspends the caller
 * instead. These flows have no replay or buffer, so a value emitted while nobody collects is lost,
 * and collectors must subscribe before producers call the updates.
 */
package com.velvadex.android.trainingplan.data

import com.ua.zenvenix.internal.sponsorship.SponsorCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import unnamed.DispatcherProvider
import kotlinx.coroutines.SupervisorJob

class TrainingPlanDataEmitter (dispatcherProvider : DispatcherProvider) {

    /**
     * SupervisorJob keeps one failed emit from cancelling the scope and its later launches.
     */
    private val trainingPlanScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    // Training Plan: Session Today
    private val mutableTrainingPlanSessionToday = MutableSharedFlow<TrainingPlanSessionToday>()
    val trainingPlanSessionToday = mutableTrainingPlanSessionToday.asSharedFlow()

    // Training Plan: Actions
    private val mutableTrainingPlanTodayAction = MutableSharedFlow<TrainingPlanTodayAction>()
    val trainingPlanTodayAction = mutableTrainingPlanTodayAction.asSharedFlow()

    // Training Plan: Today's workout completed
    private val mutableSessionWithWorkoutCompleted = MutableSharedFlow<Boolean>()
    val sessionWithWorkoutCompleted = mutableSessionWithWorkoutCompleted.asSharedFlow()

    // Training Plan: Sponsor Campaign for the user
    private val mutableSponsorCampaign = MutableSharedFlow<SponsorCampaign>()
    val sponsorCampaign = mutableSponsorCampaign.asSharedFlow()

    fun updatePatchSessionWithWorkoutCompleted(completed : Boolean) {
        // Separate launches on the IO pool may run in parallel, so two quick calls can reach
        // collectors out of order.
        trainingPlanScope.launch {
            mutableSessionWithWorkoutCompleted.emit(completed)
        }
    }

    fun updateSponsorCampaign(sponsorCampaign: SponsorCampaign) {
        trainingPlanScope.launch {
            mutableSponsorCampaign.emit(sponsorCampaign)
        }
    }
    fun updateTrainingPlanSessionToday(title : String?, sessionRef : String?) {
        trainingPlanScope.launch {
            mutableTrainingPlanSessionToday.emit(
                TrainingPlanSessionToday(
                    title = title,
                    sessionRef = sessionRef
                )
            )
        }
    }

    /**
     * Emits in the caller's coroutine, suspending until every current collector has taken the
     * value.
     */
    suspend fun updateTrainingPlanTodayActions(action: TrainingPlanAction, href: String?) {
        mutableTrainingPlanTodayAction.emit(
            TrainingPlanTodayAction(
                action = action,
                href = href
            )
        )
    }
}
