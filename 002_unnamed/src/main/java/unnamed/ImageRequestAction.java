/*
 * Base for an image request that reaches its target through a g8 reference built with the engine's
 * i value. A loaded bitmap or an error goes to that target only while the reference still yields
 * it. Cancellation is only recorded in a flag.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;

public abstract class ImageRequestAction {

    public final s59 engine;

    public final z5a request;

    public final boolean noFade;

    public final String key;

    public final ImageRequestAction self;

    public boolean retrying;

    public boolean cancelled;

    public final g8 target;

    public ImageRequestAction(s59 engine, Object target, z5a request, String key, boolean noFade) {
        this.engine = engine;
        this.request = request;

        this.target = new g8(this, target, this.engine.i);
        this.noFade = noFade;
        this.key = key;
        this.self = this;
    }

    /**
     * A null result is reported through ActionErrors and nothing reaches the target. A non-null
     * bitmap goes to a still-reachable target, which must not recycle it in its callback, or
     * StateErrors fails.
     */
    public void complete(Bitmap result, r59 from) {
        if (result != null) {
            d8c imageTarget = (d8c) getTarget();
            if (imageTarget != null) {
                imageTarget.onBitmapLoaded(result, from);
                if (result.isRecycled()) {
                    StateErrors.fail("Target callback must not recycle bitmap!");
                }
            }
            return;
        }
        ActionErrors.fail(this, "Attempted to complete action with no result!\n");
    }

    public void error(Exception e) {
        d8c imageTarget = (d8c) getTarget();
        if (imageTarget != null) {
            imageTarget.onBitmapFailed(e, null);
        }
    }

    /**
     * Returns null once the referenced target has been cleared, so complete and error deliver
     * nothing in that case.
     */
    public final Object getTarget() {

        Reference target = this.target;

        Object result = null;

        if (target != null) {
            result = target.get();
        }

        return result;
    }

    public void cancel() {
        cancelled = true;
    }
}
