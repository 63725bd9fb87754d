/*
 * Job node that forwards the completion or cancellation cause to a stored callback, and reports
 * itself as not removable.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CancellationCallback extends JobNode {
    public final Function1 callback;

    public CancellationCallback(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean isRemovable() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        this.callback.invoke(cause);
    }
}
