/*
 * The global form of Task2. apply runs while holding SnapshotKt.lock, and advancing goes through
 * SnapshotKt.advanceGlobalSnapshot. dispose, disposeNested and getRoot all throw instead of
 * acting. Nested snapshots come from SnapshotKt.takeSnapshot with the callbacks wrapped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class GlobalSnapshot extends Task2 {
    public GlobalSnapshot(long j, SnapshotIdSet snapshotIdSet, Function1 function1, Function1 function12) {
        super(j, snapshotIdSet, function1, function12);
    }

    @Override
    public final void advanceGlobal() {
        SnapshotKt.advanceGlobalSnapshot();
    }

    @Override
    public final void apply() {
        // Holding the shared lock keeps applyInternal from interleaving with other code that
        // synchronizes on the same lock.
        synchronized (SnapshotKt.lock) {
            applyInternal();
        }
    }

    @Override
    public final void dispose() {
        ComposerSetters.throwUnsupported();
        throw null;
    }

    @Override
    public final void disposeNested() {
        ComposerSetters.throwUnsupported();
        throw null;
    }

    @Override
    public final ApplyResult getRoot() {
        throw new IllegalStateException("Cannot apply the global snapshot directly. Call Snapshot.advanceGlobalSnapshot");
    }

    @Override
    public final Task2 takeNestedMutableSnapshot(Function1 function1, Function1 function12) {
        // The read and write observers are combined into one tagged callback. The result is cast
        // to Task2, so takeSnapshot has to return that type here.
        return (Task2) SnapshotKt.takeSnapshot(new ModifierLambda(new TaggedCallback2(function1, function12, (byte) 4), (byte) 10));
    }

    @Override
    public final Snapshot takeNestedSnapshot(Function1 function1) {
        return (ReadOnlySnapshot) SnapshotKt.takeSnapshot(new ModifierLambda(new SnapshotBlock(function1, (byte) 0), (byte) 10));
    }
}
