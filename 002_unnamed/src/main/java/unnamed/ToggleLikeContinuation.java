/*
 * Continuation for a ToggleLikeUseCase call. invokeSuspend stores the resumed result, sets the
 * sign bit of label, and calls execute again with this object as its continuation. If execute
 * returns COROUTINE_SUSPENDED, that marker is passed back unchanged; any other outcome is wrapped
 * in an OutcomeValue.
 */
package unnamed;

import com.pelritor.activityfeed.domain.usecase.ToggleLikeUseCase;

public final class ToggleLikeContinuation extends ContinuationImpl {
   public final ToggleLikeUseCase useCase;
   public boolean savedFlag;
   public int label;
   public Object result;

   public ToggleLikeContinuation(ToggleLikeUseCase useCase, ContinuationImpl completion) {
      this.useCase = useCase;
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label = this.label | Integer.MIN_VALUE;
      Object outcome = this.useCase.execute(null, false, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED?outcome:new OutcomeValue(outcome);
   }
}
