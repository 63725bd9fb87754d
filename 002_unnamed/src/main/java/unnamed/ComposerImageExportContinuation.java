/*
 * Holds the saved state of a suspended drawPhotoBackground call: a Canvas slot, the last resumed
 * result and the label bits.
 */
package unnamed;

import android.graphics.Canvas;

import com.pelritor.workout.photos.data.service.ComposerImageExporterImpl;

public final class ComposerImageExportContinuation extends ContinuationImpl {
    public Canvas canvas;
    public Object result;
    public int labelBits;
    public final ComposerImageExporterImpl exporter;

    public ComposerImageExportContinuation(ComposerImageExporterImpl composerImageExporterImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.exporter = composerImageExporterImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of labelBits marks the call below as a resumption.
        // drawPhotoBackground is then re-entered with null arguments and this continuation.
        this.labelBits |= Integer.MIN_VALUE;
        return exporter.drawPhotoBackground(null, null, this);
    }
}
