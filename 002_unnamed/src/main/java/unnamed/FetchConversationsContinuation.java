/*
 * Continuation state for ConversationCoordinator.fetchConversations, holding the label and three
 * object slots between calls.
 */
package unnamed;

public final class FetchConversationsContinuation extends ContinuationImpl {
   public int label;
   public Object L$0;
   public Object L$1;
   public Object L$2;
   public Object result;
   public final ConversationCoordinator this$0;

   public FetchConversationsContinuation(ConversationCoordinator coordinator, ContinuationImpl completion) {
      super(completion);
      this.this$0 = coordinator;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      // On resumption the outcome is stored and label is flagged. fetchConversations is then
      // called again with a null first argument and this object, so it can read the saved fields.
      result = outcome;
      label |= Integer.MIN_VALUE;
      return this.this$0.fetchConversations(null, this);
   }
}
