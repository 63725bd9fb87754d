/*
 * Suspend frame for ShareImageExporterImpl.exportImage. On resumption it records the incoming
 * result, flags the label and calls exportImage again with itself as the continuation. The
 * suspended marker is passed straight back, and any other return is wrapped in an OutcomeValue.
 */
package unnamed;

import com.pelritor.workout.share.data.service.ShareImageExporterImpl;

public final class ShareImageContinuation
        extends SuspendFrame {

    public int label;
    public Object result;
    public final ShareImageExporterImpl exporter;

    public ShareImageContinuation(
            final ShareImageExporterImpl shareImageExporter,
            final SuspendFrame continuation) {
        super(continuation);
        exporter = shareImageExporter;
    }

    @Override
    public final Object invokeSuspend(
            final Object result) {
        this.result = result;
        // Setting the top bit of label follows the Kotlin coroutine convention that tells the
        // re-entered function it is resuming with this frame rather than starting a new call.
        this.label |= Integer.MIN_VALUE;
        Object obj = exporter.exportImage(null, null, null, 0, this);
        if (obj == SuspendMarker.COROUTINE_SUSPENDED) {
            return obj;
        }
        return new OutcomeValue(obj);
    }
}
