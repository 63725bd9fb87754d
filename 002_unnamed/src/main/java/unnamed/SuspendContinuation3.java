/*
 * Continuation that keeps the state of owner.process across suspension points. invokeSuspend
 * stores the resumed result, sets the sign bit of resumeFlags and calls process again with this
 * continuation.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendContinuation3 extends ContinuationImpl {

	public final SerializerEntry owner;
	public Object result;
	public int resumeFlags;
	public SerializerEntry sourceFlow;
	public Iterator iterator;

	public SuspendContinuation3(SerializerEntry owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.resumeFlags |= Integer.MIN_VALUE;
		return this.owner.process(this);
	}
}
