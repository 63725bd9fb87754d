/*
 * Suspended state for TaskRunner.runTask: resuming stores the incoming result and re-enters
 * runTask with this continuation, so execution carries on from where it stopped.
 */
package unnamed;

public final class ResumeContinuation6 extends ContinuationImpl {
   public TaskRunner savedRunner;
   public Object result;
   public int label;
   public final TaskRunner runner;

   public ResumeContinuation6(TaskRunner runner, Continuation2 completion) {
      super(completion);
      this.runner = runner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // the sign bit marks this call as a resumption
      this.label |= 0x80000000;
      return TaskRunner.runTask(this.runner, null, this);
   }
}
