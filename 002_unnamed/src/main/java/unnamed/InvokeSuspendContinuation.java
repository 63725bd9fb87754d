/*
 * Continuation for SuspendingDelegate.applyFling; invokeSuspend records the resumed result and
 * calls applyFling(0.0f, this) again.
 */
package unnamed;

public final class InvokeSuspendContinuation extends ContinuationImpl {
  public Object result;
  public int label;
  public final SuspendingDelegate owner;
  public float floatValue;

  public InvokeSuspendContinuation(SuspendingDelegate translateStateProviderDelegate,
                                  ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.owner = translateStateProviderDelegate;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // OR with Integer.MIN_VALUE sets only the sign bit, keeping the lower label bits.
    this.label |= Integer.MIN_VALUE;
    return this.owner.applyFling(0.0f, this);
  }
}
