/*
 * Ends the target TaskScope when either onStart or onStop arrives; onCreate does nothing. A
 * CancellableScope target is cancelled through its own cancel method. Any other scope is cancelled
 * through CommonUtils.cancel with a new ScopeLeftCompositionException.
 */
package unnamed;

public final class LifecycleForwarder implements SubscriptionOwner {
    public final TaskScope target;

    public LifecycleForwarder(final TaskScope target) {
        this.target = target;
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onStart() {
        final TaskScope target = this.target;
        if (target instanceof CancellableScope) {
            ((CancellableScope)target).cancel();
            return;
        }
        CommonUtils.cancel(target, new ScopeLeftCompositionException((byte)1));
    }

    @Override
    public final void onStop() {
        final TaskScope target = this.target;
        if (target instanceof CancellableScope) {
            ((CancellableScope)target).cancel();
            return;
        }
        CommonUtils.cancel(target, new ScopeLeftCompositionException((byte)1));
    }
}
