/*
 * invokeSuspend moves state from 0 to 1 to 2. The first resume checks the incoming result, then
 * calls block with scope and this continuation. The second resume rethrows a failure or returns
 * the value block produced, and any later resume fails.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Continuation that invokes the given block with its receiver once and then passes on the result.
 */
public final class SuspendingBlockCoroutine extends ContinuationImpl {
  public byte state;

    public final Function2 block;
    public final Continuation2 scope;

    public SuspendingBlockCoroutine(
            Continuation2 completion,
            CoroutineContext context,
            Function2 c,
            Continuation2 continuation) {
        super(completion, context);

        this.block = c;
        this.scope = continuation;
    }

    @Override
    public Object invokeSuspend(Object o) {
        switch (state) {
            case 0:
                // State advances before the call, so a resumption after block suspends reaches the
                // result branch instead of calling block again.
                state = 1;
                ResultKt.throwIfFailure(o);
                this.block.getClass();
                AuthValidator.checkFunctionArity(2, this.block);
                return this.block.invoke(this.scope, this);
            case 1:
                state = 2;
                ResultKt.throwIfFailure(o);
                return o;
            default:
                Checks.fail("This coroutine had already completed");
                return null;
        }
    }
}
