/*
 * Suspension state for FlowHolder2.update. It records the resume value, sets the sign bit of label
 * while keeping its lower bits, and re-enters update with itself.
 */
package unnamed;

public final class UpdateContinuation2 extends ContinuationImpl {
   public final FlowHolder2 owner;
   public int label;
   public ServiceContainer currentItem;
   public FlowHolder2 step;
   public Mutex2 cursor;
   public Object result;

   public UpdateContinuation2(FlowHolder2 owner, ContinuationImpl continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.update(this);
   }
}
