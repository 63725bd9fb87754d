/*
 * Runs one of three feed actions on an activity, chosen by kind, through use cases reached via
 * static accessors on ActivityFeedViewModel. Kind 0 deletes the workout, kind 1 prepares an edit
 * and every other kind joins a group.
 */
package unnamed

import com.pelritor.activityfeed.domain.usecase.DeleteWorkoutUseCase
import com.pelritor.activityfeed.domain.usecase.JoinGroupUseCase
import com.pelritor.activityfeed.presentation.viewmodel.ActivityFeedViewModel

class ActivityActionLambda(
    private val kind: Byte,
    private val viewModel: ActivityFeedViewModel,
    private val activityId: ActivityIdentifier
) {
    suspend fun invokeSuspend() {
        when (this.kind) {
            0.toByte() -> {
                val deleteWorkout: DeleteWorkoutUseCase = ActivityFeedViewModel.deleteWorkoutUseCase(this.viewModel)
                // Only a failed delete publishes FeedErrorEvent; a successful delete publishes
                // nothing.
                if (deleteWorkout.execute(activityId)
                        .exceptionOrNull() != null
                ) {
                    ActivityFeedViewModel.publish(this.viewModel, FeedErrorEvent)
                }
            }

            1.toByte() -> {
                val result = ActivityFeedViewModel.prepareEditUseCase(viewModel)
                    .prepareEdit(activityId)
                // An edit is published only when the result succeeds and carries a non-null
                // target; a failure is dropped silently.
                if (result.isSuccess) {
                    val editTarget = result.getOrNull()
                    if (editTarget != null) {
                        ActivityFeedViewModel.publish(
                            viewModel, EditWorkout(
                                target = editTarget,
                                activityId = activityId
                            )
                        )
                    }
                }
            }

            else -> {
                val joinGroup: JoinGroupUseCase = ActivityFeedViewModel.joinGroupUseCase(viewModel)
                val result = joinGroup.execute(activityId)
                // Analytics records the join only on success; a failed join has no visible effect
                // here.
                if (result.isSuccess) {
                    ActivityFeedViewModel.analytics(viewModel)
                        .trackChallengeJoined(activityId)
                }
            }
        }
    }
}
