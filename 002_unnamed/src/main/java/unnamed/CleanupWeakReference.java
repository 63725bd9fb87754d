/*
 * Weakly refers to an object and is registered with a queue that receives this reference once the
 * object is cleared, while it holds the owning request action strongly.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class CleanupWeakReference extends WeakReference {
    public final ImageRequestAction owner;

    public CleanupWeakReference(ImageRequestAction imageRequestAction, Object obj, ReferenceQueue referenceQueue) {
        super(obj, referenceQueue);
        this.owner = imageRequestAction;
    }
}
