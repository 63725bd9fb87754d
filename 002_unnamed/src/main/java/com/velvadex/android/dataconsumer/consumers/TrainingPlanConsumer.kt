/*
 * Forwards training-plan events from the emitter to every registered TrainingPlanDataListener,
 * subscribing to both streams in the consumer's scope when setupListeners runs.
 */
package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.trainingplan.data.TrainingPlanDataEmitter
import unnamed.DataConsumer
import unnamed.DispatcherProvider
import unnamed.collectIn
import unnamed.collectLatestIn

class TrainingPlanConsumer(
    dispatcherProvider: DispatcherProvider,
    private val trainingPlanDataEmitter: TrainingPlanDataEmitter
) : DataConsumer<TrainingPlanDataListener>(dispatcherProvider) {

    override fun setupListeners() {
        trainingPlanDataEmitter.sessionWithWorkoutCompleted.collectLatestIn(scope) {
            // Only a true value notifies listeners; a false emission is ignored.
            if (it) {
                listeners.forEach { listener -> listener.patchedSessionWithCompleteWorkoutReceived() }
            }
        }

        trainingPlanDataEmitter.sponsorCampaign.collectIn(scope) {
            // Each sponsor campaign goes to every listener as it arrives.
            listeners.forEach { listener -> listener.sponsorCampaignReceived(it) }
        }
    }
}
