/*
 * Mutable holder for one bitmap region: its bounds, padding and clip rectangles, visibility and
 * dirty flags, the bitmap and its sample size.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

public final class BitmapRegionState {
    public Rect bounds;
    public Rect paddingRect;
    public Rect clipRect;
    public boolean isVisible;
    public boolean isDirty;
    public Bitmap bitmap;
    public int inSampleSize;
};
