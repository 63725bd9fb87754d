/*
 * Suspension state for a suspending call: on resume it stores the result, sets the sign bit of
 * resultState and re-enters TimedCalls.run with itself.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendInvocation extends ContinuationImpl {
   public Object result;
   public int resultState;
   public ServiceGateway target;
   public Function1 transform;

   public SuspendInvocation(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultState |= Integer.MIN_VALUE;
      return TimedCalls.run(null, 0L, null, this);
   }
}
