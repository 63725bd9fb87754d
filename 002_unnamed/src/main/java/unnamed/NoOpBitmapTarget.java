/*
 * CompatHelper whose recycleBitmap does nothing, leaving passed bitmaps untouched.
 */
package unnamed;

import android.graphics.Bitmap;

public final class NoOpBitmapTarget extends CompatHelper {

    public NoOpBitmapTarget(byte b) {
        super(b);
    }

    @Override
    public final void recycleBitmap(Bitmap bitmap) {
    }
}
