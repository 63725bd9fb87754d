/*
 * A snapshot that can be read but never written: it exposes a read observer, returns no write
 * observer, and checkWritable always throws. Its nesting count starts at 1, incrementNesting and
 * decrementNesting track nested use, and the snapshot closes when the count reaches zero. dispose
 * takes effect only once; it drops this snapshot's own count and then releases pinned state under
 * the registry lock.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ReadOnlySnapshot extends SnapshotBase {
    public final Function1 readObserver;
    public int nestingCount;

    public ReadOnlySnapshot(long j, IdSet idSet, Function1 function1) {
        super(j, idSet);
        this.readObserver = function1;
        this.nestingCount = 1;
    }

    @Override
    public final void dispose() {
        if (this.disposed) {
            return;
        }
        // Dropping the count here closes the snapshot only if no nested uses remain.
        decrementNesting();
        this.disposed = true;
        synchronized (SnapshotRegistry.lock) {
            releasePinnedLocked();
        }
    }

    @Override
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override
    public final boolean isReadOnly() {
        return true;
    }

    @Override
    public final Function1 getWriteObserver() {
        return null;
    }

    @Override
    public final void incrementNesting() {
        this.nestingCount++;
    }

    @Override
    public final void decrementNesting() {
        int i = this.nestingCount - 1;
        this.nestingCount = i;
        if (i == 0) {
            closeSnapshot();
        }
    }

    @Override
    public final void onAbort() {}

    @Override
    public final void checkWritable(StateRecordOwner stateObject) {
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override
    public final SnapshotBase takeNestedSnapshot(Function1 function1) {
        SnapshotRegistry.validateOpen(this);
        // The nested snapshot shares this id and invalid set, and its read observer combines the
        // new one with this snapshot's observer.
        return new ChildReadOnlySnapshot(this.id, this.invalid, SnapshotRegistry.mergedReadObserver(function1, this.readObserver, true), this);
    }
}
