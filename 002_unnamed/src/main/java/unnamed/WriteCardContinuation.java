/*
 * Continuation for a suspending writeCard call on ShareCardWriterImpl. On resume it stores the
 * result, flags the label and calls writeCard again with itself. It returns the suspended marker
 * if the call suspends, and otherwise wraps the value in OutcomeValue.
 */
package unnamed;

import com.pelritor.workout.share.data.service.ShareCardWriterImpl;

public final class WriteCardContinuation extends ContinuationImpl {
  public final ShareCardWriterImpl writer;
  public Object result;
  public int label;

  public WriteCardContinuation(ShareCardWriterImpl shareCardWriterImpl,
      ContinuationImpl continuation) {
    super(continuation);
    this.writer = shareCardWriterImpl;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit tells writeCard that this continuation is resuming, so writeCard reuses
    // it instead of wrapping a new one.
    this.label |= Integer.MIN_VALUE;
    Object writeCard = this.writer
        .writeCard(null, false, this);
    if (writeCard == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return writeCard;
    }
    return new OutcomeValue(writeCard);
  }
}
