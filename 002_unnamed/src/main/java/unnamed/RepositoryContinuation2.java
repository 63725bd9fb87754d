/*
 * Continuation state for a suspending WorkoutPhotosRepositoryImpl.attachPhotos call. On resume it
 * stores the result, sets the top bit of label, and calls attachPhotos again with itself, so that
 * call can resume from its saved state.
 */
package unnamed;

import com.pelritor.workout.photos.data.repository.WorkoutPhotosRepositoryImpl;

public final class RepositoryContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final WorkoutPhotosRepositoryImpl repository;

   public RepositoryContinuation2(WorkoutPhotosRepositoryImpl repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.repository.attachPhotos(null, null, this);
      // A suspended marker is passed through as is; any other value is wrapped in OutcomeValue.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new OutcomeValue(outcome);
   }
}
