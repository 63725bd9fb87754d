/*
 * Runnable that asks its owner to collect an item for the stored request and appends any non-null
 * item to the owner's results list.
 */
package unnamed;

public final class CollectTask implements Runnable {
    public final byte kind;
    public final CollectOwner owner;
    public final Clock request;

    public CollectTask(CollectOwner owner, Clock request, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Clock request = this.request;
        CollectOwner owner = this.owner;
        // Both branches run the same steps, so the kind byte does not change the outcome; a null
        // item is dropped rather than added.
        switch (kind) {
            case 0: {
                CollectedItem item = owner.collect(request);
                if (item != null) {
                    owner.results.add(item);
                }
                return;
            }
            default: {
                CollectedItem item = owner.collect(request);
                if (item != null) {
                    owner.results.add(item);
                }
                return;
            }
        }
    }
}
