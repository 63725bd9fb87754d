/*
 * Begins enqueueing work with a Context and a boolean flag.
 */
package unnamed;

import android.content.Context;

public interface WorkEnqueuer2 {
    public void beginEnqueueingWork(Context context, boolean z);
}
