/*
 * Continuation that stores the value it is resumed with, sets the sign bit of state, and calls
 * emit on the collector again, passing null and itself.
 */
package unnamed;

public final class FlowEmitContinuation extends ContinuationImpl {
  public Object result;
  public int state;
  public final FlowMapper collector;

  public FlowEmitContinuation(FlowMapper flowMapper, Continuation2 continuation) {
    super(continuation);
    this.collector = flowMapper;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // ORing with Integer.MIN_VALUE sets only bit 31 and keeps the low bits; for example state 1
    // becomes 0x80000001.
    this.state |= Integer.MIN_VALUE;

    return this.collector.emit(null, this);
  }
}
