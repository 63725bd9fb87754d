/*
 * Modifier node that works out a provider's bounds in its own coordinate space and runs a
 * suspending avatar block. isPrepared becomes true on the first config change, and bounds stay
 * null until then. runSuspend wraps this node, the session and the handle in a tagged function and
 * passes them to the block.
 */
package unnamed;

import kotlin.Unit;

public final class StreamAvatarSuspender extends ModifierNode implements AvatarSuspendable, ConfigObserver {
    public StreamHost host;
    public boolean isPrepared;

    // Bounds from the provider, moved into this node's space; null while either side is detached.
    public static final Rect2 computeBounds(StreamAvatarSuspender suspender, StreamSession streamSession, DisposableHandle2 disposableHandle2) {
        if (suspender.isAttached && suspender.isPrepared) {
            StreamSession ownSession = NodeSessions.requireSession(suspender);
            if (!streamSession.getNode().isAttached) {
                streamSession = null;
            }
            if (streamSession != null) {
                Rect2 bounds = (Rect2) disposableHandle2.invoke();
                if (bounds != null) {
                    // The provider's rectangle is shifted by the top-left of the other session's
                    // bounds, as measured within this node's own session.
                    return bounds.translate(ownSession.localBoundsOf(streamSession, false).topLeft());
                }
            }
        }
        return null;
    }

    @Override
    public final boolean isSuspended() {
        // Never reports itself as suspended.
        return false;
    }

    @Override
    public final void onConfigChanged(ConfigKey key) {
        // Any config change marks the node prepared; nothing resets the flag in the code here.
        this.isPrepared = true;
    }

    @Override
    public final Object runSuspend(StreamSession streamSession, DisposableHandle2 disposableHandle2, ContinuationRef continuation) {
        TaggedFunction boundsProvider = new TaggedFunction(this, streamSession, disposableHandle2, (byte) 3);
        Object result = CommonUtils.runBlockingSuspend(new AvatarSuspendBlock(this, streamSession, disposableHandle2, boundsProvider, null), continuation);
        // A suspended result is passed back unchanged so the caller can resume later; any
        // completed result becomes Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
