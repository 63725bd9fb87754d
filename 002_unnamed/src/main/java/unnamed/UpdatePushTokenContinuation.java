/*
 * Continuation state for ConversationCoordinator.updatePushToken, with typed slots for a
 * CoordinatorState, a String and an int alongside the label.
 */
package unnamed;

public final class UpdatePushTokenContinuation extends ContinuationImpl {
   public int label;
   public Object L$0;
   public CoordinatorState L$1;
   public String L$2;
   public int I$0;
   public Object result;
   public final ConversationCoordinator this$0;

   public UpdatePushTokenContinuation(ConversationCoordinator coordinator, ContinuationImpl completion) {
      super(completion);
      this.this$0 = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // On resumption the outcome is stored and label is flagged. updatePushToken is then called
      // again with 0, false and this object, so it can read the saved slots.
      result = outcome;
      label |= Integer.MIN_VALUE;
      return this.this$0.updatePushToken(0, false, this);
   }
}
