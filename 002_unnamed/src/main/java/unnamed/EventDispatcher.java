/*
 * Invocation that replays one stored event, a position and media load data pair, onto each
 * RendererListener it is invoked with.
 */
package unnamed;

public final class EventDispatcher implements Invocation {
    public final byte type;
    public final PositionInfo source;
    public final MediaLoadData format;

    public EventDispatcher(PositionInfo positionInfo, MediaLoadData mediaLoadData, byte b) {
        this.type = b;
        this.source = positionInfo;
        this.format = mediaLoadData;
    }

    @Override
    public final void invoke(Object obj) {
        byte b = this.type;
        MediaLoadData mediaLoadData = this.format;
        PositionInfo positionInfo = this.source;
        RendererListener rendererListener = (RendererListener) obj;
        // Type 0 reports a downstream format change. Every other byte value, not just 1, reports
        // an upstream discard.
        switch (b) {
            case 0:
                rendererListener.onDownstreamFormatChanged(positionInfo, mediaLoadData);
                return;
            default:
                rendererListener.onUpstreamDiscarded(positionInfo, mediaLoadData);
                return;
        }
    }
}
