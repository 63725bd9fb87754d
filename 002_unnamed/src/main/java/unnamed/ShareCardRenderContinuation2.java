/*
 * Resumes a suspended font load on a ShareCardRendererImpl. invokeSuspend stores the result, sets
 * the top bit of label and calls loadFontAsync again with itself.
 */
package unnamed;

import com.pelritor.workout.share.data.service.ShareCardRendererImpl;

public final class ShareCardRenderContinuation2 extends ContinuationImpl {

    public Object result;

    public int label;

    public final ShareCardRendererImpl renderer;

    public ShareCardRenderContinuation2(ShareCardRendererImpl shareCardRenderer, ContinuationImpl continuation) {
        super(continuation);
        this.renderer = shareCardRenderer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        Object collectTo = this.renderer.loadFontAsync(null, this);
        // A COROUTINE_SUSPENDED return is passed up unchanged; any other value is wrapped in a
        // Result.
        if (collectTo == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return collectTo;
        }
        return new Result(collectTo);
    }
}
