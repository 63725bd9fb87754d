/*
 * Binds one image request to a view-backed target and keeps at most one live request recorded per
 * view. start registers this delegate and its target as lifecycle observers, then hands the view's
 * request manager over to itself, cancelling and detaching the request it replaces. assertActive
 * does the same handover when the view is not attached to a window and then aborts with a
 * CancellationException. onDestroy disposes the view's request manager.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class AttachedViewRequestDelegate implements RequestLifecycleDelegate {
    public final PictureLoader imageLoader;
    public final ImageRequestSpec request;
    public final ViewImageTarget target;
    public final LifecycleTracker lifecycle;
    public final CancellableJob job;

    public AttachedViewRequestDelegate(PictureLoader imageLoader, ImageRequestSpec request, ViewImageTarget target2, LifecycleTracker lifecycle2, CancellableJob job2) {
        this.imageLoader = imageLoader;
        this.request = request;
        this.target = target2;
        this.lifecycle = lifecycle2;
        this.job = job2;
    }

    @Override
    public final void assertActive() {
        ViewImageTarget target2 = this.target;
        if (!target2.view.isAttachedToWindow()) {
            ViewRequestManager requestManager = RequestManagers.getRequestManager(target2.view);
            AttachedViewRequestDelegate previous = requestManager.currentRequest;
            if (previous != null) {
                LifecycleTracker previousLifecycle = previous.lifecycle;
                // The replaced request's job is cancelled with a null cause, and its target and
                // the delegate itself are then removed from their own lifecycle, so the old
                // request receives no further lifecycle events.
                previous.job.cancel(null);
                ViewImageTarget previousTarget = previous.target;
                if (previousTarget != null) {
                    previousLifecycle.removeObserver(previousTarget);
                }
                previousLifecycle.removeObserver(previous);
            }
            // The manager is updated before the throw, so even a rejected request becomes the
            // view's current one and a later request will cancel it.
            requestManager.currentRequest = this;
            throw new CancellationException("'ViewTarget.view' must be attached to a window.");
        }
    }

    @Override
    public final void onDestroy(LifecycleSource owner) {
        ViewRequestManager requestManager = RequestManagers.getRequestManager(this.target.view);
        // Disposal goes through the manager looked up from the view, not through fields of this
        // delegate.
        requestManager.dispose();
    }

    @Override
    public final void start() {
        LifecycleTracker lifecycle2 = this.lifecycle;
        // This delegate is added before the target is touched, so it is observing before any
        // request is recorded on the manager.
        lifecycle2.addObserver(this);
        ViewImageTarget target2 = this.target;
        if (target2 != null) {
            // Removing the target first means a target that was already observed is added again
            // rather than kept from its earlier registration.
            lifecycle2.removeObserver(target2);
            lifecycle2.addObserver(target2);
        }
        // From here on the steps match the handover in assertActive, but without the attachment
        // check or the exception.
        ViewRequestManager requestManager = RequestManagers.getRequestManager(target2.view);
        AttachedViewRequestDelegate previous = requestManager.currentRequest;
        if (previous != null) {
            LifecycleTracker previousLifecycle = previous.lifecycle;
            previous.job.cancel(null);
            ViewImageTarget previousTarget = previous.target;
            if (previousTarget != null) {
                previousLifecycle.removeObserver(previousTarget);
            }
            previousLifecycle.removeObserver(previous);
        }
        requestManager.currentRequest = this;
    }
}
