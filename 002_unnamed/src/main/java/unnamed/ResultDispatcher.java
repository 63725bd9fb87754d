/*
 * When onFinished runs, delivers the captured event's drawable to the sink. An ImageContent2 goes
 * to onDrawableLoaded and a WrappedDrawableItem to onDrawableWrapped. Any other event, null
 * included, is ignored.
 */
package unnamed;

public final class ResultDispatcher implements FinishListener {
    public final DrawableSink sink;
    public final DrawableItem event;


    public ResultDispatcher(DrawableSink sink, DrawableItem event) {
        this.sink = sink;
        this.event = event;
    }

    @Override
    public final void onFinished() {
        DrawableItem event = this.event;
        DrawableSink target = this.sink;

        if (event instanceof ImageContent2) {
            ImageContent2 c = (ImageContent2) event;
            target.onDrawableLoaded(c.drawable);
        } else if (event instanceof WrappedDrawableItem) {
            WrappedDrawableItem c = (WrappedDrawableItem) event;
            target.onDrawableWrapped(c.drawable);
        }
    }
}
