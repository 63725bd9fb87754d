/*
 * Holds one first-frame render notification so it can be delivered later. invoke passes the stored
 * session, output and render time to a RendererListener.
 */
package unnamed;

public final class RenderedFrameEvent implements Invocation {
    public final PositionInfo session;

    public final Object payload;

    public final long timeUs;

    public RenderedFrameEvent(PositionInfo session, Object output, long renderTimeUs) {
        this.session = session;
        this.payload = output;
        this.timeUs = renderTimeUs;
    }

    @Override
    public final void invoke(Object listener) {
        long renderTimeUs = this.timeUs;
        ((RendererListener) listener).onRenderedFirstFrame(this.session, this.payload, renderTimeUs);
    }
}
