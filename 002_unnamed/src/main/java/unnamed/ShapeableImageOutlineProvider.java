/*
 * Supplies a view outline derived from a ShapeableImageView. If the image view's field i is null,
 * the outline is left untouched. Otherwise a ShapeOutlineDrawable built from i is created once and
 * cached in h. The field b is rounded into the reused Rect, set as the drawable's bounds, and the
 * drawable fills the outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableImageOutlineProvider extends ViewOutlineProvider {
    /**
     * Reused on every call and overwritten with the rounded bounds each time.
     */
    public final Rect bounds = new Rect();
    public final ShapeableImageView imageView;

    public ShapeableImageOutlineProvider(ShapeableImageView imageView) {
        this.imageView = imageView;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView shapeableImageView = this.imageView;
        if (shapeableImageView.i == null) {
            return;
        }
        if (shapeableImageView.h == null) {
            // Created only when h is null, so later calls reuse the same drawable until h is
            // cleared.
            shapeableImageView.h = new ShapeOutlineDrawable(shapeableImageView.i);
        }
        shapeableImageView.b.round(this.bounds);
        shapeableImageView.h.setBounds(this.bounds);
        shapeableImageView.h.getOutline(outline);
    }
}
