/*
 * Runnable that, unless already cancelled, launches an undispatched coroutine in the binder's
 * scope and keeps the returned job.
 */
package unnamed;

public final class LaunchTask implements Runnable {

    public final LifecycleBinder binder;

    public final int first;

    public final int second;

    public ThrowableHandlerScope job;

    public boolean cancelled;

    public LaunchTask(LifecycleBinder lifecycleBinder, int i, int i2) {
        binder = lifecycleBinder;
        first = i;
        second = i2;
    }

    @Override
    public final void run() {
        // The flag is checked only here, so setting it after run has no effect on a job already
        // launched.
        if (!cancelled) {
            LifecycleBinder lifecycleBinder = binder;
            job = ComposeUtils.launch((LaunchScope) lifecycleBinder.scope, null, CoroutineStart.UNDISPATCHED, new DispatchingSuspendLambda(this, lifecycleBinder, null, (byte) 9), 1);
        }
    }
}
