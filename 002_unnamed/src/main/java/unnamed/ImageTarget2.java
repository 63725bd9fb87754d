/*
 * Receives the outcome of a bitmap load: the loaded bitmap with its source, a failure, or
 * preparation with a fallback drawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageTarget2 {
    void onBitmapFailed(Exception exception, Drawable fallbackDrawable);

    void onBitmapLoaded(Bitmap bitmap, DataSource4 source);

    void onPrepareLoad(Drawable fallbackDrawable);
}
