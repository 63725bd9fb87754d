/*
 * Job completion handler that resumes an awaiting continuation with the job's final outcome.
 * invoke ignores its cause argument and reads the job state instead: a CompletedFailure resumes
 * with a failure carrying its cause, and any other state is unboxed and passed on as the value.
 */
package unnamed;

public final class ContinuationResumer2 extends JobNode {
   public final AwaitContinuation continuation;

   public ContinuationResumer2(AwaitContinuation continuation) {
      this.continuation = continuation;
   }

   @Override
   public final boolean isRemovable() {
      return false;
   }

   @Override
   public final void invoke(Throwable cause) {
      Object state = this.getJob().getState();
      Continuation3 target = this.continuation;
      if(state instanceof CompletedFailure) {
         OutcomeValueCompanion companion = OutcomeValue.companion;
         target.resumeWith(ResultUtils.failure(((CompletedFailure)state).cause));
      } else {
         OutcomeValueCompanion companion = OutcomeValue.companion;
         target.resumeWith(ArrangementValues.unboxState(state));
      }
   }
}
