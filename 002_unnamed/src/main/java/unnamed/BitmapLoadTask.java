/*
 * Loads a bitmap off the main thread with AsyncTask and hands it to a SubsamplingScaleImageView.
 * doInBackground decodes the source Uri with a decoder made by the factory and computes an Integer
 * from the context and the Uri string. onPostExecute then passes the bitmap to onPreviewLoaded
 * when preview is set, or to U with that Integer otherwise. The view, context and factory are held
 * weakly, so the task does not keep them alive.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.davemorrissey.labs.subscaleview.decoder.DecoderFactory;
import com.davemorrissey.labs.subscaleview.decoder.ImageDecoder;

import java.lang.ref.WeakReference;

public final class BitmapLoadTask extends AsyncTask<Void, Void, Integer> {
    public Bitmap bitmap;
    public final WeakReference<Context> contextRef;
    public final WeakReference<DecoderFactory<? extends ImageDecoder>> decoderFactoryRef;
    public Exception exception;
    public final boolean preview;
    public final Uri source;
    public final WeakReference<SubsamplingScaleImageView> viewRef;

    public BitmapLoadTask(SubsamplingScaleImageView subsamplingScaleImageView, Context context, DecoderFactory<? extends ImageDecoder> decoderFactory, Uri uri, boolean z) {
        this.viewRef = new WeakReference<>(subsamplingScaleImageView);
        this.contextRef = new WeakReference<>(context);
        this.decoderFactoryRef = new WeakReference<>(decoderFactory);
        this.source = uri;
        this.preview = z;
    }

    @Override
    public final Integer doInBackground(Void... voidArr) {
        Context context;
        try {
            String uri = this.source.toString();
            context = this.contextRef.get();
            DecoderFactory<? extends ImageDecoder> decoderFactory = this.decoderFactoryRef.get();
            SubsamplingScaleImageView subsamplingScaleImageView = this.viewRef.get();
            // All three weak references must still resolve. Otherwise nothing is decoded, the
            // method falls through and returns null, and onPostExecute treats that as no result.
            if (context != null && decoderFactory != null && subsamplingScaleImageView != null) {
                subsamplingScaleImageView.H("BitmapLoadTask.doInBackground");
                this.bitmap = decoderFactory.make().decode(context, this.source);
                return SubsamplingScaleImageView.N(context, uri);
            }
        } catch (Exception e) {
            Log.e(SubsamplingScaleImageView.A(),"Failed to load bitmap", e);
            this.exception = e;
            return null;
        } catch (OutOfMemoryError e2) {
            Log.e(SubsamplingScaleImageView.A(),"Failed to load bitmap - OutOfMemoryError", e2);
            this.exception = new RuntimeException(e2);
            return null;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Integer num) {
        SubsamplingScaleImageView subsamplingScaleImageView = (SubsamplingScaleImageView) this.viewRef.get();
        if (subsamplingScaleImageView != null) {
            Bitmap bitmap2 = this.bitmap;
            // Both the bitmap and the Integer must be non-null. A failed or abandoned load leaves
            // at most the exception field set, and neither view callback runs.
            if (bitmap2 == null || num == null) {
                Exception exc = this.exception;
                if (exc != null) {
                    int i = SubsamplingScaleImageView.ORIENTATION_USE_EXIF;
                }
            } else if (this.preview) {
                subsamplingScaleImageView.onPreviewLoaded(bitmap2);
            } else {
                subsamplingScaleImageView.U(bitmap2, num);
            }
        }
    }
}
