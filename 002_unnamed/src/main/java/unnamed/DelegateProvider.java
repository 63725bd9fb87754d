/*
 * Forwarding factory whose target is attached once through setDelegate after construction; get
 * then forwards every call to that target.
 */
package unnamed;

public final class DelegateProvider implements Factory {
    public Provider2 delegate;

    public static void setDelegate(Provider2 delegateFactory, Provider2 delegate) {
        // The cast throws ClassCastException if delegateFactory is not a DelegateProvider.
        DelegateProvider delegateProvider = (DelegateProvider) delegateFactory;
        if (delegateProvider.delegate == null) {
            delegateProvider.delegate = delegate;
            return;
        }
        // Only the first call can set the delegate; any later call goes to illegalState.
        StateChecks.illegalState();
    }

    @Override
    public final Object get() {
        Provider2 provider2 = this.delegate;
        if (provider2 != null) {
            return provider2.get();
        }
        StateChecks.illegalState();
        // Reached only if illegalState returns instead of throwing.
        return null;
    }
}
