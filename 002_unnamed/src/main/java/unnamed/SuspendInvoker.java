/*
 * Resumption state for InputHandlerHolder.handleInput. invokeSuspend records the result, sets the
 * sign bit of resultFlags, and re-enters handleInput with null and itself.
 */
package unnamed;

public final class SuspendInvoker extends ContinuationImpl {
    public Object result;
    public int resultFlags;

    public final InputHandlerHolder holder;

    public SuspendInvoker(InputHandlerHolder holder, ContinuationImpl key) {
            super(key);
            this.holder = holder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultFlags |= Integer.MIN_VALUE;
        return holder.handleInput(null, this);
    }
}
