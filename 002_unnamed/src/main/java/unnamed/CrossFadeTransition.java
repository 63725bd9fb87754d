/*
 * Starts a cross-fade from a target's current drawable to a source's icon when a finish callback
 * fires, and picks the image or painter transition by the source's type.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class CrossFadeTransition implements FinishListener {

    public final ImageTarget target;
    public final DrawableItem source;
    public final int durationMillis;

    public CrossFadeTransition(ImageTarget target, DrawableItem source, int durationMillis) {
        super();
        this.target = target;
        this.source = source;
        this.durationMillis = durationMillis;
        // Durations of zero or below go to Checks.checkArgument, and construction does not
        // complete.
        if (durationMillis <= 0) {
            Checks.checkArgument("durationMillis must be > 0.");
            throw null;
        }
    }

    @Override
    public final void onFinished() {
        Drawable currentDrawable = target.getDrawable();
        Drawable newDrawable = source.getIcon();
        // The final argument is false only for an ImageContent2 with useIntrinsicSize set; every
        // other source gets true.
        CrossFadeArgs args = new CrossFadeArgs(
                currentDrawable,
                newDrawable,
                source.getAction().fitMode,
                durationMillis,
                !(source instanceof ImageContent2) || !((ImageContent2) source).useIntrinsicSize);

        if (source instanceof ImageContent2) {
            target.setImageTransition(args);
            return;
        }

        // A source that is neither ImageContent2 nor PainterContent gets no transition at all.
        if (source instanceof PainterContent) {
            target.setPainterTransition(args);
        }
    }
}
