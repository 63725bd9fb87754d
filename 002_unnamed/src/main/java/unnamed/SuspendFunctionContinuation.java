/*
 * Suspension frame for StoryRefresher.execute. On resumption it stores the result, sets the sign
 * bit of label and re-enters execute with this frame.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SuspendFunctionContinuation extends CoroutineFrame {

    public int label;

    public Object result;

    public Function1 block;

    public final StoryRefresher owner;

    public SuspendFunctionContinuation(StoryRefresher ZCloudClient, Continuation2 continuation) {
        super(continuation);
        this.owner = ZCloudClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute((Function1) null, this);
    }
}
