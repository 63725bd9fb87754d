/*
 * Holds the state of a suspended TextProcessor.process call. invokeSuspend stores the result, sets
 * the top bit of label and re-enters process with null and zero arguments, passing itself.
 */
package unnamed;

public final class ContinuationWrapper extends ContinuationImpl {
   public CharSequence text;
   public Object value;
   public long offset;
   public int label;
   public Mutex2 state;
   public Object result;
   public final TextProcessor owner;

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, 0L, null, this);
   }

   public ContinuationWrapper(TextProcessor owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }
}
