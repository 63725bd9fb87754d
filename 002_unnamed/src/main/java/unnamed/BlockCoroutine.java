/*
 * Runs a two-argument suspend block as a coroutine body, tracking progress in state: 0 before
 * start, 1 while the block runs or is suspended, and 2 once resumed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class BlockCoroutine extends SuspendLambdaBase {
    public byte state;
    public final Function2 block;
    public final Continuation2 receiver;

    public BlockCoroutine(Continuation2 completion, Continuation2 receiver, Function2 block) {
        super(completion);
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte state = this.state;
        if (state != 0) {
            if (state == 1) {
                this.state = 2;
                RuntimeChecks.throwOnFailure(result);
                return result;
            }
            Checks.fail("This coroutine had already completed");
            return null;
        }
        // state is set before the block is invoked, so a resume during or after suspension sees 1
        // and returns the result. Any resume after that reaches Checks.fail.
        this.state = 1;
        RuntimeChecks.throwOnFailure(result);
        Function2 block = this.block;
        return block.invoke(receiver, this);
    }
}
