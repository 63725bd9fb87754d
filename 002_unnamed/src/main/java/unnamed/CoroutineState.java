/*
 * Continuation state for a suspended ServiceGateway.dispatch call. Resuming stores the result,
 * sets the sign bit of labelBits, and re-enters dispatch with this state.
 */
package unnamed;

public final class CoroutineState extends ContinuationImpl {
	
	public final ServiceGateway owner;
	
	public ThrowableHandlerScope bufferRef;
	
	public Object result;
	
	public int labelBits;
	
	public CoroutineState(ServiceGateway owner, ContinuationImpl uCont) {
		super(uCont);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.labelBits |= Integer.MIN_VALUE;
		return owner.dispatch(0L, null, this);
	}

}
