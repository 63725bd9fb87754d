/*
 * Resumption state for a suspended updateStory call on the photos repository. invokeSuspend stores
 * the value it is resumed with, sets the sign bit of state, then calls updateStory again with null
 * arguments and itself as the continuation.
 */
package unnamed;

import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl;

import kotlin.jvm.functions.Function1;

public final class PhotoRepositoryContinuation extends ContinuationImpl {
    public Function1 callback;
    public Object result;
    public int state;
    public final WorkoutPhotosRepositoryImpl repository;

    public PhotoRepositoryContinuation(WorkoutPhotosRepositoryImpl workoutPhotosRepositoryImpl, ContinuationImpl completion) {
        super(completion);
        this.repository = workoutPhotosRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        Object updateStory = this.repository.updateStory(null, null, this);
        // The suspension marker passes through unchanged so the caller stays suspended; any other
        // value is wrapped in Result2.
        if (updateStory == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return updateStory;
        }
        return new Result2(updateStory);
    }
}
