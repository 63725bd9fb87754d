/*
 * Ties a key's provider to a state registry for as long as a lifecycle lasts. attach adds this
 * object as an observer and registers the owner's provider under the key. A destroy event clears
 * the attached flag and removes the observer, so attach can be called again.
 */
package unnamed;

public final class LifecycleAttachment implements LifecycleEventObserver, AutoCloseable {

    public final String key;
    public final BookmarkUpdater owner;
    public boolean attached;

    public LifecycleAttachment(String key, BookmarkUpdater updater) {
        this.key = key;
        this.owner = updater;
    }

    public final void attach(StateRegistry registryOwner, Lifecycle lifecycle) {
        registryOwner.getClass();
        lifecycle.getClass();
        // A second attach before a destroy event is rejected through Checks.fail.
        if (attached) {
            Checks.fail("Already attached to lifecycleOwner");
            return;
        }
        attached = true;
        lifecycle.addObserver(this);
        BundleConverter lineBoundsSpan = (BundleConverter) owner.holder.provider;
        registryOwner.registerProvider(key, lineBoundsSpan);
    }

        @Override
    public final void close() {
    }
    
        @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, hx6 event) {
        if (event == hx6.ON_DESTROY) {
            attached = false;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
