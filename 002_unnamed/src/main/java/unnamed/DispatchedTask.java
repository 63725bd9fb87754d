/*
 * Base for a task that computes a result through proceed() and resumes a continuation with it.
 * run() first installs the continuation's context on the current thread. It then splits the
 * proceed() state into a failure or a success through getExceptionalResult and
 * getSuccessfulResult, which subclasses may override, and resumes the delegate continuation. For
 * resume modes 1 and 2, a job in the context that is no longer active turns a success into a
 * cancellation. Errors escaping that whole process go to the context's exception handler.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

public abstract class DispatchedTask extends DelayedTask {

    /**
     * Decides whether run() looks up the job for a cancellation check: only values 1 and 2 do.
     */
    public int resumeMode;

    public DispatchedTask(int i) {
        super(0L, false);
        resumeMode = i;
    }

    public void onCancellation(CancellationException cancellationexception) {
    }

    public abstract Continuation2 getContinuation();

    /**
     * A Failure state yields its exception; any other state, including null, yields null, which
     * run() treats as success.
     */
    public Throwable getExceptionalResult(Object obj) {
        Object obj1 = obj;
        if (!(obj instanceof Failure)) {
            obj1 = null;
        }
        Failure completedexceptionally = (Failure) obj1;
        if (completedexceptionally != null) {
            return completedexceptionally.exception;
        } else {
            return null;
        }
    }

    /**
     * Returns the state unchanged by default; subclasses may unwrap it.
     */
    public Object getSuccessfulResult(Object obj) {
        return obj;
    }

    /**
     * Wraps the throwable in a WrappedError whose message names this task and reports it to the
     * handler of the continuation's context.
     */
    public final void handleFatalException(Throwable throwable) {
        WrappedError coroutineinternalexceptionhandlerimplkt = new WrappedError("Fatal exception in coroutines machinery for " + this
                + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers", throwable);
        EffectRunner.handleCoroutineException(getContinuation().getContext(), coroutineinternalexceptionhandlerimplkt);
    }

    public abstract Object proceed();

    @Override
    public final void run() {
        try {
            if (false) {
                throw (DispatcherException) null;
            }
            // run() requires getContinuation() to return a ContinuationNode; anything else throws
            // ClassCastException, which ends in handleFatalException.
            ContinuationNode continuationNode = (ContinuationNode) getContinuation();
            Continuation2 delegate = continuationNode.delegate;
            Object countOrElement = continuationNode.value;
            CoroutineContext coroutinecontext = delegate.getContext();
            // The returned old value is kept so the previous context can be restored in the
            // finally block; UNDEFINED means no undispatched tracking is entered.
            Object oldValue = ThreadContextHelper.updateThreadContext(coroutinecontext, countOrElement);
            SessionController job = null;
            ThreadLocalDispatcher undispatched;
            if (oldValue != ThreadContextHelper.UNDEFINED) {
                undispatched = UndispatchedHelper.enterUndispatched(delegate, coroutinecontext, oldValue);
            } else {
                undispatched = null;
            }
            try {
                CoroutineContext coroutinecontext1 = delegate.getContext();
                Object state = proceed();
                Throwable exception = getExceptionalResult(state);
                if (exception == null) {
                    // The job is looked up only for a successful state, so an exceptional state is
                    // never replaced by a cancellation.
                    int i = resumeMode;
                    if (i == 1 || i == 2) {
                        job = (SessionController) coroutinecontext1.get(TagCodec.sixTag);
                    }
                }
                // An inactive job overrides a successful state: the continuation resumes with
                // the job's CancellationException instead.
                if (job != null && !job.isActive()) {
                    CancellationException cancellationexception = job.getCancellationException();
                    onCancellation(cancellationexception);
                    delegate.resumeWith(ResultUtils.wrapThrowable(cancellationexception));
                } else if (exception != null) {
                    delegate.resumeWith(new ResultFailure(exception));
                } else {
                    delegate.resumeWith(getSuccessfulResult(state));
                }
            } finally {
                // Restores the thread context unless undispatched tracking exists and reports that
                // the context was not overwritten.
                if (undispatched == null || undispatched.wasContextOverwritten()) {
                    ThreadContextHelper.restoreThreadContext(coroutinecontext, oldValue);
                }
            }
        } catch (DispatcherException dispatcherexception) {
            // A DispatcherException is unwrapped and its cause reported directly, not as a fatal
            // error.
            EffectRunner.handleCoroutineException(getContinuation().getContext(), dispatcherexception.cause);
        } catch (Throwable throwable) {
            // Any other throwable, including one thrown from resumeWith, is reported as fatal.
            handleFatalException(throwable);
        }
    }
}
