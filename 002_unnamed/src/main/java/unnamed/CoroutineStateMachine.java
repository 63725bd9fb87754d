/*
 * Continuation for ChatConnectionManager.markRead: invokeSuspend stores the resumed result, sets
 * the sign bit of label to mark a resumption, and re-enters markRead with this object.
 */
package unnamed;

public final class CoroutineStateMachine extends eb2 {
   public Object result;
   public int label;
   public final ChatConnectionManager owner;

   public CoroutineStateMachine(ChatConnectionManager owner, eb2 completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.markRead(null, this);
   }
}
