/*
 * Runs a coroutine step that copies a map snapshot, draws the card overlay on the copy and saves
 * it to cache through ShareImageExporterImpl. create makes a fresh instance per launch holding the
 * same inputs plus the scope, and invoke starts it with Unit. Any failure during copying, drawing
 * or saving is caught and returned as a ResultFailure inside an OutcomeValue instead of being
 * thrown.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.pelritor.workout.share.data.service.ShareImageExporterImpl;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShareImageExportCoroutine extends b4c implements Function2 {
    public final Bitmap snapshot;
    public final ShareImageExporterImpl exporter;
    public final List overlays;
    public final String fileName;
    public final int maxWidth;
    public Object scope;

    public ShareImageExportCoroutine(Bitmap snapshot, ShareImageExporterImpl exporter, List overlays, String fileName, int maxWidth, Continuation2 continuation) {
        super(2, continuation);
        this.snapshot = snapshot;
        this.exporter = exporter;
        this.overlays = overlays;
        this.fileName = fileName;
        this.maxWidth = maxWidth;
    }

    @Override
    public final Continuation2 create(Object scope, Continuation2 continuation) {
        ShareImageExportCoroutine coroutine = new ShareImageExportCoroutine(this.snapshot, this.exporter, this.overlays, this.fileName, this.maxWidth, continuation);
        coroutine.scope = scope;
        return coroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShareImageExportCoroutine) create((uh2) scope, (Continuation2) continuation)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        uh2 coroutineScope = (uh2) this.scope;
        vh2 suspended = vh2.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before any work starts, outside the catch below.
        ResultUtils.throwIfFailure(result);
        Bitmap bitmap = this.snapshot;
        ShareImageExporterImpl exporter = this.exporter;
        List overlays = this.overlays;
        String fileName = this.fileName;
        int maxWidth = this.maxWidth;
        try {
            ResultCompanion companion = OutcomeValue.Companion;
            // Draws on a mutable ARGB_8888 copy so the original snapshot bitmap is left unchanged.
            Bitmap copy = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Bitmap.copy returns null when the copy cannot be made; this becomes a caught
            // failure.
            if (copy == null) {
                throw new IllegalStateException("Could not copy map snapshot bitmap");
            } else {
                exporter.drawCardOverlay(new Canvas(copy), copy.getWidth(), copy.getHeight(), overlays, fileName, maxWidth);
                result = exporter.saveBitmapToCache(copy);
            }
        } catch (Throwable e) {
            ResultCompanion companion = OutcomeValue.Companion;
            result = new ResultFailure(e);
        }
        // On success this wraps the saved result; on failure it wraps the ResultFailure.
        return new OutcomeValue(result);
    }
}
