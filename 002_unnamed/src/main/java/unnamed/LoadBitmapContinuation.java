/*
 * Holds the resume state for a suspended call into ShareImageExporterImpl.loadBitmap. When
 * resumed, it records the result, sets the sign bit of state and calls loadBitmap again with
 * itself as the continuation.
 */
package unnamed;

import com.pelritor.workout.share.data.service.ShareImageExporterImpl;

public final class LoadBitmapContinuation extends SuspendContinuation {
    public Object result;
    public int state;
    public final ShareImageExporterImpl exporter;

    public LoadBitmapContinuation(ShareImageExporterImpl shareImageExporterImpl, SuspendContinuation continuation) {
        super(continuation);
        this.exporter = shareImageExporterImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.exporter.loadBitmap(null, this);
    }
}
