/*
 * Suspension state for StateMachine.execute that holds the pending source, buffer, value, sink,
 * lock and count fields. On resume it records the resume value and sets the sign bit of
 * suspendFlags. It then re-enters execute with null for the five leading arguments and itself as
 * the last one.
 */
package unnamed;

public final class StateMachineContinuation3 extends ContinuationImpl {
	public final StateMachine owner;

	public StateMachine stepOwner;

	public ImageRequestOptions pendingSource;
	public BufferHolder pendingBuffer;
	public Object pendingValue;
	public SinkHolder pendingSink;
	public LockHolder pendingLock;

	public int pendingCount;
	public int suspendFlags;
	public Object result;

	public StateMachineContinuation3(StateMachine owner, ContinuationImpl continuation) {
		super(continuation);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.suspendFlags |= Integer.MIN_VALUE;
		return this.owner.execute(null, null, null, null, null, this);
	}
}
