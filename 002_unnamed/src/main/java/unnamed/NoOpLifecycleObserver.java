/*
 * A callback implementation whose three methods all do nothing. The shared INSTANCE fills places
 * that require a callback but need no action.
 */
package unnamed;

public final class NoOpLifecycleObserver implements AttachmentCallbacks {
    public static final NoOpLifecycleObserver INSTANCE = new NoOpLifecycleObserver();

    @Override // unnamed.AttachmentCallbacks
    public final void onAttached() {
    }

    @Override // unnamed.AttachmentCallbacks
    public final void onCleared() {
    }

    @Override // unnamed.AttachmentCallbacks
    public final void onRemoved() {
    }
}
