/*
 * Closeable adapter that lets a RefCountedHandle take part in try-with-resources; close forwards
 * straight to the handle.
 */
package unnamed;

import java.io.Closeable;

public final class ClosableHolder implements Closeable {
    public final RefCountedHandle resource;

    public ClosableHolder(RefCountedHandle refCountedHandle) {
        this.resource = refCountedHandle;
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.resource.close();
    }
}
