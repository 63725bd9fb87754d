/*
 * Continuation state for a suspended SequentialTaskRunner.runAll call. It keeps the loop index and
 * saved arguments across suspension, and resuming sets the sign bit of labelState before
 * re-entering runAll.
 */
package unnamed;

public final class ResultState extends ContinuationImpl {
	
	public final SequentialTaskRunner owner;
	
	public Rect2 stateRef;
	
	public int arrayCount;
	
	public int labelState;
	
	public Object[] savedArgs;
	
	public int index;
	
	public Object resumeValue;
	
	public ResultState(SequentialTaskRunner child, ContinuationImpl cont) {
		super(cont);
		owner = child;
	}
	
	@Override
	public final Object invokeSuspend(Object result) {
		this.resumeValue = result;
		this.labelState |= Integer.MIN_VALUE;
		return owner.runAll(null, this);
	}

}
