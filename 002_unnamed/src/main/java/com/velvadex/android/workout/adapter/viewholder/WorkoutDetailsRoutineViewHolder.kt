/*
 * Shows a workout's routine section only when the bound model carries a fitness session, otherwise
 * leaving the row hidden. A session that has an original template id is bound straight away. One
 * without it is first fetched again on a background coroutine, and the result is bound on the main
 * thread. Binding wraps the model's flags, the user id and the session into a RoutineFeedItem and
 * passes it to the RoutineSegmentAdapter. sessionJob holds the fetch in flight, so each new onBind
 * cancels it before starting over.
 */
package com.velvadex.android.workout.adapter.viewholder

import android.view.ViewGroup
import com.velvadex.android.R
import com.velvadex.android.workout.adapter.WorkoutDetailsModuleHelper
import com.velvadex.android.workout.model.WorkoutDetailsRoutineModel
import io.uacf.fitnesssession.sdk.model.fitnessSession.UacfFitnessSession
import unnamed.CachePolicy
import unnamed.FitnessSessionSdk
import unnamed.RoutineFeedItem
import unnamed.RoutineSegmentAdapter
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutDetailsViewHolder
import unnamed.layoutInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutDetailsRoutineViewHolder(
    parent: ViewGroup,
    moduleHelper: WorkoutDetailsModuleHelper,
    showRefreshedScreen: Boolean
) : WorkoutDetailsViewHolder(
    parent.layoutInflater(moduleHelper).inflate(R.layout.fragment_workout_detail_routine, parent, false),
    moduleHelper
), UiInteractionAware {
    /**
     * Picked once at construction from showRefreshedScreen and reused for every bind of this
     * holder.
     */
    private val adapter: RoutineSegmentAdapter
    /**
     * Null when no fetch is pending.
     */
    private var sessionJob: Job? = null

    init {
        adapter = if (showRefreshedScreen) {
            RoutineSegmentAdapter(itemView, true)
        } else {
            RoutineSegmentAdapter(itemView)
        }
    }

    override fun setUiInteractionCallback(interactionCallback: UiInteractionCallback) {
        // No interactions are handled by this view holder
    }

    override fun onBind(model: Any?) {
        // Cancelling first stops a fetch started for the previous model from binding over this
        // one, because the isActive check below turns false.
        sessionJob?.cancel()
        sessionJob = null
        // Hidden by default: a null or wrong-typed model, or one with a null session, leaves the
        // row hidden.
        hideView(itemView)
        // Only show if there is a routine
        val workoutDetailModelRoutine = model as? WorkoutDetailsRoutineModel
        if (workoutDetailModelRoutine != null) {
            val fitnessSession = workoutDetailModelRoutine.uacfFitnessSession
            if (fitnessSession != null) {
                showView(itemView)
                // Only sessions lacking originalTemplateId take the asynchronous path; the others
                // bind synchronously here.
                if (fitnessSession.originalTemplateId == null) {
                    updateFitnessSession(workoutDetailModelRoutine)
                } else {
                    bindWorkoutDetail(workoutDetailModelRoutine, fitnessSession)
                }
            }
        }
    }

    internal fun bindWorkoutDetail(
        model: WorkoutDetailsRoutineModel,
        fitnessSession: UacfFitnessSession
    ) {
        val routineFeedItem = RoutineFeedItem(
                isRoutineDeleted = model.isRoutineDeleted,
                isCurrentUser = model.isCurrentUser,
                userId = model.userId,
                fitnessSession = fitnessSession
        )
        adapter.bindRoutineButton(routineFeedItem)
    }

    private fun updateFitnessSession(model: WorkoutDetailsRoutineModel) {
        // Fetch the latest session, then bind it on the main thread
        sessionJob = GlobalScope.launch {
            // Reads with CACHE_THEN_NETWORK, using the id of the model's own session.
            val fitnessSession = FitnessSessionSdk.getFitnessSessionManager().getSession(model.uacfFitnessSession?.id ?: "",  CachePolicy.CACHE_THEN_NETWORK)
            withContext(Dispatchers.Main) {
                // A null result binds nothing, and the row stays visible without a routine button.
                fitnessSession?.let {
                    if (isActive) {
                        bindWorkoutDetail(model, fitnessSession)
                    }
                }
            }
        }
    }
}
