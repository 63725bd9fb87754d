/*
 * Ties a SessionController to a LifecycleHost: start adds this observer, unregister removes it,
 * and onDestroy cancels the job, so the job lasts no longer than the host.
 */
package unnamed;

public final class LifecycleObserver implements LifecycleDelegate {
    public final SessionController job;
    public final LifecycleHost lifecycle;

    public LifecycleObserver(LifecycleHost lifecycle, SessionController session) {
        this.lifecycle = lifecycle;
        this.job = session;
    }

    @Override
    public void unregister() {
        this.lifecycle.removeObserver(this);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        this.job.cancel(null);
    }

    @Override
    public void start() {
        this.lifecycle.addObserver(this);
    }
}
