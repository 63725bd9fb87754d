/*
 * Wraps an optional parent BaseDeferred and chains its own transform in front of the parent's
 * transform, or in front of Deferreds.ROOT's transform when there is no parent. Id, id set,
 * read-only state, initialization and change records all go to getDelegate, which falls back to
 * Deferreds.ROOT. cancel marks this object and passes the cancel on to the parent only when
 * cancelDeferred is set. takeNested chains the worker with this transform and then passes the
 * chain down or wraps the result, depending on oneShot.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransformedDeferred extends BaseDeferred {
    public final long createdAt;
    public final boolean oneShot;
    public final boolean cancelDeferred;
    public final BaseDeferred deferred;
    public Function1 transform;

    public TransformedDeferred(BaseDeferred deferred, Function1 transform, boolean oneShot, boolean cancelDeferred) {
        super(0L, IdSet.EMPTY);
        InitToken caller = Deferreds.INIT;
        this.deferred = deferred;
        this.oneShot = oneShot;
        this.cancelDeferred = cancelDeferred;
        Function1 parentFactory = this.deferred == null ? null : this.deferred.getTransform();

        // A parent with no transform also falls back to ROOT's transform, so the combination
        // always has a parent function.
        parentFactory = parentFactory != null ? parentFactory : Deferreds.ROOT.transform;
        this.transform = Deferreds.combine(transform, parentFactory, this.oneShot);
        // Timestamp is taken once, after the transform has been built.
        this.createdAt = TimeSource.now();

    }

    public final BaseDeferred getDelegate() {
        BaseDeferred tmp = this.deferred;
        BaseDeferred tmp2 = tmp != null ? tmp : Deferreds.ROOT;
        return tmp2;
    }

    @Override
    public final void cancel() {
        cancelled = true;
        if (this.cancelDeferred) {
            BaseDeferred d = this.deferred;
            if (d != null) {
                d.cancel();
            }
        }

    }

    @Override
    public final IdSet getIdSet() {
        return this.getDelegate().getIdSet();
    }

    @Override
    public final Function1 getTransform() {
        return this.transform;
    }

    @Override
    public final boolean isReadOnly() {
        return this.getDelegate().isReadOnly();
    }

    @Override
    public final long getId() {
        return this.getDelegate().getId();
    }

    @Override
    public final Function1 getWriteTransform() {
        // No write transform is contributed, even though reads are transformed.
        return null;
    }

    @Override
    public final void onNestedActivated() {
        // Nested activation and deactivation are not supported here; both calls always end by
        // throwing.
        Errors.fail();
        throw null;
    }

    @Override
    public final void onNestedDeactivated() {
        Errors.fail();
        throw null;
    }

    @Override
    public final void notifyInitialized() {
        this.getDelegate().notifyInitialized();
    }

    @Override
    public final void recordChange(StateObject binding) {
        this.getDelegate().recordChange(binding);
    }

    @Override
    public final BaseDeferred takeNested(Function1 worker) {
        // The worker is placed in front of this transform, so nested work sees both in order.
        Function1 next = Deferreds.combine(worker, this.transform, true);
        if (!this.oneShot) {
            // When not oneShot, the delegate is asked for a plain nested object, and the combined
            // transform is applied by wrapping that result.
            return Deferreds.wrap(this.getDelegate().takeNested(null), next, true);
        } else {
            return this.getDelegate().takeNested(next);
        }
    }
}
