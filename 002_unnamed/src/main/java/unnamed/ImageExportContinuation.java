/*
 * Coroutine continuation for the exporter's loadBitmap. On resume it keeps the result, flags
 * itself as resumed, and calls loadBitmap again with itself, so that function continues from its
 * saved label.
 */
package unnamed;

import com.pelritor.workout.photos.data.service.ComposerImageExporterImpl;

public final class ImageExportContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ComposerImageExporterImpl exporter;

    public ImageExportContinuation(ComposerImageExporterImpl exporter, ContinuationImpl continuation) {
        super(continuation);
        this.exporter = exporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.label |= Integer.MIN_VALUE;
        return this.exporter.loadBitmap(null, this);
    }
}
