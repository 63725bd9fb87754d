/*
 * Continuation for ChatConnectionManager.connect that keeps a spilled value and a StringBuilder
 * across suspensions; each resume flags the sign bit of label and re-enters connect.
 */
package unnamed;

public final class StringBuildingContinuation extends eb2 {
   public Object spilled;
   public StringBuilder builder;
   public Object result;
   public int label;
   public final ChatConnectionManager owner;

   public StringBuildingContinuation(ChatConnectionManager owner, eb2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.connect(this);
   }
}
