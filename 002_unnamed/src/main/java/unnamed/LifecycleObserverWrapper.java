/*
 * Delivers a lifecycle event to one observer while tracking that observer's state. During the
 * callback, state holds the lower of the old and target states. Only after the callback returns is
 * state set to the target.
 */
package unnamed;

public final class LifecycleObserverWrapper {
    public LifecycleState state;
    public LifecycleEventObserver observer;

    public final void dispatchEvent(LifecycleOwner lifecycleOwner, LifecycleEvent lifecycleEvent) {
        LifecycleState targetState = lifecycleEvent.getTargetState();
        LifecycleState current = this.state;
        current.getClass();
        if (targetState.compareTo(current) < 0) {
            current = targetState;
        }
        this.state = current;
        this.observer.onStateChanged(lifecycleOwner, lifecycleEvent);
        this.state = targetState;
    }
}
