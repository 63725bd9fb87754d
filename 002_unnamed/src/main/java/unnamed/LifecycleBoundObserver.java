/*
 * Makes an observer's activity follow a lifecycle owner. It counts as active only while the
 * owner's lifecycle state passes the a() check against STARTED. It re-evaluates that on every
 * lifecycle event, and on DESTROYED it hands the inherited field a to the live data's n instead.
 */
package unnamed;

public final class LifecycleBoundObserver extends ObserverWrapper implements LifecycleEventObserver {
    public final LiveData liveData;
    public final LifecycleOwner owner;

    public LifecycleBoundObserver(LiveData liveData, LifecycleOwner owner, Observer observer) {
        super(liveData, observer);
        this.liveData = liveData;
        this.owner = owner;
    }

    @Override
    public final void detachObserver() {
        this.owner.getLifecycle().c(this);
    }

    @Override
    public final boolean isAttachedTo(LifecycleOwner owner) {
        return this.owner == owner;
    }

    @Override
    public final boolean shouldBeActive() {
        return this.owner.getLifecycle().b().a(ix6.STARTED);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        LifecycleOwner owner = this.owner;
        ix6 state = owner.getLifecycle().b();
        // Once destroyed, the method returns without updating the active state.
        if (state == ix6.DESTROYED) {
            this.liveData.n(a);
            return;
        }
        // Repeat until the lifecycle state stops changing while the active state is updated.
        ix6 lastState = null;
        // Example: if a() moves the lifecycle from STARTED to RESUMED, the second read differs and
        // the loop runs again. It stops once two reads in a row agree.
        while (lastState != state) {
            a(shouldBeActive());
            lastState = state;
            state = owner.getLifecycle().b();
        }
    }
}
