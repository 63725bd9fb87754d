/*
 * Resumption state for SuspendGates.runGated: the L$ fields and result keep values across
 * suspension. invokeSuspend stores the result, sets the top bit of label and re-enters runGated
 * with null arguments and this continuation, so the state comes from the fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class GatedSuspendContinuation extends Continuation3 {
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Function1 L$3;
   public Object L$4;
   public Object L$5;
   public Object L$6;
   public Object L$7;
   public Object L$8;
   public Object result;
   public int label;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SuspendGates.runGated(null, null, null, null, null, null, null, this);
   }

   public GatedSuspendContinuation(SuspendContinuation completion) {
      super(completion);
   }
}
