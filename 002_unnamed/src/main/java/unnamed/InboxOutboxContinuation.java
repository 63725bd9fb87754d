/*
 * Resumption state for InboxOutbox.send, keeping a String, a MutexLock and an int across
 * suspension. invokeSuspend stores the result, sets the top bit of label and calls send again with
 * null and this continuation.
 */
package unnamed;

import com.pelritor.notificationinbox.data.InboxOutbox;

public final class InboxOutboxContinuation extends Continuation3 {
   public String L$0;
   public MutexLock L$1;
   public int I$0;
   public Object result;
   public int label;
   public final InboxOutbox this$0;

   public InboxOutboxContinuation(InboxOutbox outbox, Continuation3 completion) {
      super(completion);
      this.this$0 = outbox;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.send(null, this);
   }
}
