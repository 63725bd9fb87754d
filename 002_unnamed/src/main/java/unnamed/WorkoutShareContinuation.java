/*
 * Resumes WorkoutShareV2ViewModel's writeCard through its static accessor, calling it again with
 * this continuation after storing the result and setting the sign bit of label.
 */
package unnamed;

import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel;

public final class WorkoutShareContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkoutShareV2ViewModel viewModel;

    public WorkoutShareContinuation(WorkoutShareV2ViewModel workoutShareV2ViewModel, Continuation2 continuation2) {
        super(continuation2);
        this.viewModel = workoutShareV2ViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object writeCard = WorkoutShareV2ViewModel.access$writeCard(this.viewModel, null, false, this);
        if (writeCard == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return writeCard;
        }
        // A completed value is wrapped in OutcomeValue, while the suspension marker passes through
        // unwrapped so the caller stays suspended.
        return new OutcomeValue(writeCard);
    }
}
