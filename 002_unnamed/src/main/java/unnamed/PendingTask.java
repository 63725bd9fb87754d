/*
 * Reusable task that, on recycle, clears its index and delegate and adds itself back to the
 * pending collection of its owner's queue.
 */
package unnamed;

public final class PendingTask extends OffsetSubtitle {
    public TaggedDelegate2 owner;

    @Override
    public final void recycle() {
        PendingQueue target = (PendingQueue) owner.target;
        this.index = 0;
        this.delegate = null;
        target.pending.add(this);
    }

    public PendingTask(byte kind) {
        super(kind);
    }
}
