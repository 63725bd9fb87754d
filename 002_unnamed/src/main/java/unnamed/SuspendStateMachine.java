/*
 * Continuation frame for ArrangementValues.resolve: on resume it saves the result, sets the sign
 * bit of label and calls resolve again with itself.
 */
package unnamed;

public final class SuspendStateMachine extends eb2 {
   public int label;
   public Object state;
   public FilterTheme value;
   public kx6 collector;

   public SuspendStateMachine(Continuation2 completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.state = result;
      this.label |= Integer.MIN_VALUE;
      return ArrangementValues.resolve(null, this);
   }
}
