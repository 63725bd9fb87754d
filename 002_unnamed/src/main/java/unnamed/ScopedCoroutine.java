/*
 * Coroutine whose completion is another continuation; isScoped always reports true. A state is
 * turned into a result by AwaitAllHelper.toResult and then delivered either through the
 * intercepted completion in dispatchResume or by calling resumeWith directly in resumeNow.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public class ScopedCoroutine extends BaseCoroutine implements CallerFrame {
    public final Continuation2 completion;

    @Override
    public final boolean isScoped() {
        return true;
    }

    public ScopedCoroutine(Continuation2 continuation2, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.completion = continuation2;
    }

    @Override
    public final CallerFrame getCallerFrame() {
        Continuation2 continuation = this.completion;
        // Only a completion that is itself a CallerFrame serves as the caller frame; otherwise the
        // chain ends with null.
        if (continuation instanceof CallerFrame) {
            return (CallerFrame) continuation;
        }
        return null;
    }

    @Override
    public void dispatchResume(Object state) {
        AppHelpers.resumeCancellable(ContinuationUtils.intercepted(this.completion), AwaitAllHelper.toResult(state));
    }

    @Override
    public void resumeNow(Object state) {
        this.completion.resumeWith(AwaitAllHelper.toResult(state));
    }

    public void onCancellation() {
    }
}
