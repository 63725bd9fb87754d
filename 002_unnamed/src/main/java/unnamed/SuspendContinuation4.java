/*
 * Continuation frame that stores the resumed result, sets the sign bit of stateBits and re-enters
 * the delegate's execute with itself.
 */
package unnamed;

public final class SuspendContinuation4 extends ContinuationFrame {
   public ProcessingUseCase caller;
   public Object result;
   public int stateBits;
   public final ProcessingUseCase delegate;

   public SuspendContinuation4(ProcessingUseCase delegate, ContinuationFrame completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateBits |= Integer.MIN_VALUE;
      return this.delegate.execute(this);
   }
}
