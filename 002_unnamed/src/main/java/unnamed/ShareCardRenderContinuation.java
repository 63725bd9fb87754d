/*
 * Saves the suspend state for ShareCardRendererImpl.drawBackground: canvas, bounds, result and
 * label hold where drawBackground left off. invokeSuspend stores the resumed value, sets label's
 * sign bit to mark a resumption, and calls drawBackground again with null arguments and this
 * continuation so it continues from the saved fields.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.pelritor.workout.share.data.service.ShareCardRendererImpl;

public final class ShareCardRenderContinuation
extends ContinuationImpl {
    public Canvas canvas;
    public RectF bounds;
    public Object result;
    public int label;
    public final ShareCardRendererImpl renderer;

    public ShareCardRenderContinuation(ShareCardRendererImpl shareCardRendererImpl, ContinuationImpl completion) {
        this.renderer = shareCardRendererImpl;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // OR-ing in Integer.MIN_VALUE sets only the top bit, leaving the low bits of the resume
        // point unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.renderer.drawBackground(null, null, this);
    }
}
