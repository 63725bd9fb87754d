/*
 * Stored listener call for a position discontinuity. invoke casts its argument to RendererListener
 * and calls both onPositionDiscontinuity overloads with the stored player and reason. The
 * two-argument form runs first, then the form that also takes the old and new positions.
 */
package unnamed;

public final class DiscontinuityEvent implements Invocation {
    public final int reason;
    public final PositionInfo player;
    public final CacheKey2 newPosition;
    public final CacheKey2 oldPosition;

    public DiscontinuityEvent(PositionInfo positionInfo, CacheKey2 oldPosition, CacheKey2 newPosition, int reason) {
        this.player = positionInfo;
        this.reason = reason;
        this.oldPosition = oldPosition;
        this.newPosition = newPosition;
    }

    @Override
    public final void invoke(Object object) {
        RendererListener listener = (RendererListener) object;
        PositionInfo player = this.player;
        int r = this.reason;
        listener.onPositionDiscontinuity(player, r);
        listener.onPositionDiscontinuity(player, this.oldPosition, this.newPosition, r);
    }
}
