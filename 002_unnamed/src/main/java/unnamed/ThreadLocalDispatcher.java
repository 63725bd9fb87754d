/*
 * Coroutine scope that saves a thread context token in a ThreadLocal and reapplies it when the
 * coroutine resumes or is cancelled. The constructor adds ContextKeyElement to the context when it
 * is missing. If the caller's interceptor is not a CoroutineDispatcher, the constructor also saves
 * a token right away. resumeNow first reapplies the saved token. It then resumes the completion
 * continuation under that continuation's own thread context and restores the context afterwards,
 * unless an undispatched wrapper's check says not to. wasContextOverwritten always clears the
 * ThreadLocal, and restoreThreadLocal clears it once a pair has been saved.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ThreadLocalDispatcher extends ScopedCoroutine {
    public final ThreadLocal contextHolder;
    /**
     * Only saveThreadLocal sets this flag, always to true, and this class never resets it. It is
     * volatile so every thread sees that a pair was saved, while the pair itself is stored per
     * thread.
     */
    private volatile boolean threadLocalIsSet;

    public ThreadLocalDispatcher(Continuation2 uCont, CoroutineContext context) {
        // ContextKeyElement is added only when it is missing, because plus with the same key would
        // replace an element that is already present.
        super(uCont, context.get(ContextKeyElement.INSTANCE) == null ? context.plus(ContextKeyElement.INSTANCE) : context);

        this.contextHolder = new ThreadLocal();
        if (!(uCont.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            // updateThreadContext returns a token, and its effect is undone straight away. The
            // token is stored with the context so that restoreThreadLocal can reapply it later.
            Object updateThreadContext = ThreadContextUtils.updateThreadContext(context, null);
            ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
            this.saveThreadLocal(context, updateThreadContext);
        }
    }

    @Override
    public final void onCancellation() {
        this.restoreThreadLocal();
    }

    public final boolean wasContextOverwritten() {
        // Returns false only when a pair has been saved on some thread but none is present on this
        // thread, for example after restoreThreadLocal has already used it. In every case the
        // ThreadLocal is cleared.
        boolean bl = this.threadLocalIsSet && this.contextHolder.get() == null;
        this.contextHolder.remove();
        return !bl;
    }

    public final void restoreThreadLocal() {
        // Nothing happens until a pair has been saved. After that, a pair found on this thread is
        // reapplied once and then removed.
        if (this.threadLocalIsSet) {
            Pair pair = (Pair) this.contextHolder.get();
            if (pair != null) {
                ThreadContextUtils.restoreThreadContext((CoroutineContext) pair.component1(), pair.component2());
            }
            this.contextHolder.remove();
        }
    }

    public final void saveThreadLocal(CoroutineContext context, Object obj) {
        this.threadLocalIsSet = true;
        this.contextHolder.set(TuplesKt.to(context, obj));
    }

    @Override
    public final void resumeNow(Object obj) {
        this.restoreThreadLocal();
        Object unwrapResult = AwaitAllHelper.unwrapResult(obj);
        Continuation2 continuation2 = this.completion;
        CoroutineContext context = continuation2.getContext();
        // This stays null when updateThreadContext returns UNDEFINED, and in that case the final
        // restore always runs.
        ThreadLocalDispatcher undispatchedCoroutines = null;
        Object updateThreadContext = ThreadContextUtils.updateThreadContext(context, null);
        if (updateThreadContext != ThreadContextUtils.UNDEFINED) {
            undispatchedCoroutines = UndispatchedCoroutines.createIfUndispatched(continuation2, context, updateThreadContext);
        }
        try {
            continuation2.resumeWith(unwrapResult);
        } catch (Throwable e) {
            // On failure the context is restored when there is no wrapper or when the wrapper's
            // check returns true. The exception is then rethrown unchanged.
            if (undispatchedCoroutines == null || undispatchedCoroutines.wasContextOverwritten()) {
                ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
            }
            throw e;
        }
        // The restore is skipped only when a wrapper exists and its check returns false; the check
        // also clears the wrapper's ThreadLocal.
        if (undispatchedCoroutines != null && !undispatchedCoroutines.wasContextOverwritten()) {
            return;
        }
        ThreadContextUtils.restoreThreadContext(context, updateThreadContext);
    }
}
