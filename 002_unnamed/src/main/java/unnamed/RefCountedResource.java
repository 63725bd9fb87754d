/*
 * Keeps a delegate plus locked and pendingRelease flags. A recycle while locked is only recorded,
 * and unlock carries it out later. A real recycle recycles the delegate, clears it and hands this
 * wrapper to the static POOL. Both methods that change the flags are synchronized on the instance.
 */
package unnamed;

// Wraps a resource and defers recycling it while it is locked.
public final class RefCountedResource implements DecodedResource, ResourceSupplier {
    public static final MenuPopupBuilder POOL = AppHelpers.newLoaderWithBuffer(20, new DummyMediaDrm((byte) 13));
    public final ReleaseGuard tracker = new ReleaseGuard();
    public DecodedResource delegate;
    public boolean locked;
    public boolean pendingRelease;

    @Override
    public final synchronized void recycle() {
        this.tracker.ensureNotReleased();
        this.pendingRelease = true;
        // While locked, the request is only remembered; unlock calls recycle again once locked is
        // false.
        if (!this.locked) {
            this.delegate.recycle();
            // After this, get, getSize and getResourceClass throw NullPointerException until a new
            // delegate is set.
            this.delegate = null;
            POOL.release(this);
        }

    }

    @Override
    public final ReleaseGuard getSource() {
        return this.tracker;
    }

    @Override
    public final Class getResourceClass() {
        return this.delegate.getResourceClass();
    }

    public final synchronized void unlock() {
        this.tracker.ensureNotReleased();
        // Unlocking when not locked throws IllegalStateException.
        if (this.locked) {
            this.locked = false;
            if (this.pendingRelease) {
                // recycle is synchronized on the monitor this thread already holds, which Java
                // allows.
                this.recycle();
            }

        } else {
            throw new IllegalStateException("Already unlocked");
        }
    }

    @Override
    public final Object get() {
        return this.delegate.get();
    }

    @Override
    public final int getSize() {
        return this.delegate.getSize();
    }
}
