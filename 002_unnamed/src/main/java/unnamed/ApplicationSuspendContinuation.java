/*
 * Holds the application, the last result and a state label for a suspended
 * CoroutineRunner.runSuspend call, and re-enters that method with itself when resumed.
 */
package unnamed;

import com.velvadex.android.config.BaseApplication;

public final class ApplicationSuspendContinuation extends ContinuationImpl {
    public BaseApplication application;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of label and keeps its lower bits before re-entering.
        this.label |= 0x80000000;
        return CoroutineRunner.runSuspend(null, this);
    }

    public ApplicationSuspendContinuation(Continuation2 completion) {
        super(completion);
    }
}
