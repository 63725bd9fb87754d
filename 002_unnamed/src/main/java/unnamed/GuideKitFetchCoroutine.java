/*
 * A suspend frame that re-enters the GuideKit repository call on resumption. It records the
 * result, sets the high bit of stateFlags and calls repository.a with itself.
 */
package unnamed;

import zendesk.guidekit.android.internal.data.GuideKitRepository;

public final class GuideKitFetchCoroutine extends SuspendFrame {
   public Object pendingResult;
   public Object result;
   public int stateFlags;
   public final GuideKitRepository repository;

   public GuideKitFetchCoroutine(GuideKitRepository repository, SuspendFrame completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateFlags |= Integer.MIN_VALUE;
      Object outcome = this.repository.a(this);
      // The suspension marker is passed back unchanged; any other outcome is wrapped in an
      // OutcomeValue.
      if (outcome == SuspendMarker.COROUTINE_SUSPENDED) {
         return outcome;
      } else {
         OutcomeValue value = new OutcomeValue(outcome);
         return value;
      }
   }
}
