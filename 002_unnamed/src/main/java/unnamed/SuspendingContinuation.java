/*
 * Continuation frame for MenuPopupBuilder.execute. On resume it stores the result, sets the sign
 * bit of label and calls execute again with itself. The context field is not set here, only
 * declared.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
   public final MenuPopupBuilder function;
   public Object result;
   public int label;
   public MenuPopupBuilder context;

   public SuspendingContinuation(MenuPopupBuilder function, ContinuationImpl completion) {
      super(completion);
      this.function = function;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit keeps the low bits. For example, label 1 becomes 0x80000001.
      this.label |= Integer.MIN_VALUE;
      return this.function.execute(this);
   }
}
