/*
 * Accumulates PendingItem entries built from the owner's current target and options plus the given
 * int; enqueue does nothing while the owner has no target, leaving no trace of the call.
 */
package unnamed;

import java.util.ArrayList;

public final class EventBatch {
    public final BatchSource owner;
    public final int index;
    public final ArrayList pending;

    public EventBatch(BatchSource owner, int index) {
        this.owner = owner;
        this.index = index;
        pending = new ArrayList<>();
    }

    public final void enqueue(int i) {
        BatchSource owner = this.owner;
        BatchTarget target = owner.target;
        if (target == null) {
            return;
        }
        BatchOptions options = owner.options;
        PendingItem item = new PendingItem(target, i, options, null);
        this.pending.add(item);
    }
}
