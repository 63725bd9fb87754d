/*
 * Builds a draw result once through the shared DrawCache and replays it on each later flow event
 * until the node is reset. The first onFlowEvent after a reset fills cache.result while reads are
 * observed, then marks the node placed. Detach, reattach, reset, release and invalidate all clear
 * that state so the next event rebuilds it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CachedDrawNode extends ModifierNode implements FocusStateListener, DrawNode, FlowListener {
    public final DrawCache cache;
    public boolean placed;
    public Cancellable2 cancellable;
    public Function1 onDraw;

    public CachedDrawNode(DrawCache drawCache, Function1 onDraw) {
        this.cache = drawCache;
        this.onDraw = onDraw;
        // Links the cache back to this node, so the cache and the node refer to each other.
        drawCache.node = this;
        new DispatchLambda2((byte) 8, this);
    }

    @Override
    public final void onDetach() {
        resetDrawState();
    }

    @Override
    public final void onCancel() {
        Cancellable2 cancellable = this.cancellable;
        if (cancellable != null) {
            cancellable.cancel();
        }
    }

    @Override
    public final void onReattach() {
        resetDrawState();
    }

    @Override
    public final void onReset() {
        resetDrawState();
    }

    /**
     * Cancels any pending work, drops the cached result and clears placed, so the next onFlowEvent
     * rebuilds the result.
     */
    public final void resetDrawState() {
        Cancellable2 cancellable = this.cancellable;
        if (cancellable != null) {
            cancellable.cancel();
        }
        this.placed = false;
        this.cache.result = null;
        my0.S(this);
    }

    @Override
    public final x63 getDensity() {
        return tn2.X(this).y;
    }

    @Override
    public final void onRelease() {
        resetDrawState();
    }

    @Override
    public final long getMeasuredSize() {
        return SharedUtils.swapFloatPair(tn2.V(this, 4).c);
    }

    @Override
    public final nr6 getLayoutDirection() {
        return tn2.X(this).z;
    }

    @Override
    public final void onInvalidate() {
        resetDrawState();
    }

    @Override
    public final void onFlowEvent(LayoutInput layoutInput) {
        if (!this.placed) {
            DrawCache drawCache = this.cache;
            drawCache.result = null;
            DispatcherUtils.observeReads(this, new DisposableHandle2(this, drawCache, (byte) 4));
            // The observed block must have stored a result; otherwise there is nothing to replay.
            if (drawCache.result == null) {
                throw hh2.h("DrawResult not defined, did you forget to call onDraw?");
            }
            this.placed = true;
        }
        FilterPredicate filterPredicate = this.cache.result;
        filterPredicate.getClass();
        ((Function1) filterPredicate.function).invoke(layoutInput);
    }
}
