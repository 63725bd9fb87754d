/*
 * Callback that receives a loaded bitmap with its pool, or is told there is nothing.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapConsumer {
    void onBitmapLoaded(BitmapPool bitmapPool, Bitmap bitmap);

    void onEmpty();
}
