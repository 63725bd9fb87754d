/*
 * Continuation frame for a suspending loadStoryList call on the workout photos repository. It
 * stores the resumed result and the label, then re-enters loadStoryList with itself as the
 * continuation.
 */
package unnamed;

import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl;

public final class WorkoutPhotosContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final WorkoutPhotosRepositoryImpl repository;

    public WorkoutPhotosContinuation(WorkoutPhotosRepositoryImpl repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit on the label tells the re-entered call that this frame is resuming.
        label |= Integer.MIN_VALUE;
        Object o = repository.loadStoryList(null, this);
        // The suspension marker is returned unchanged; any finished value is wrapped in an
        // OutcomeValue.
        if (o == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return o;
        }
        return new OutcomeValue(o);
    }
}
