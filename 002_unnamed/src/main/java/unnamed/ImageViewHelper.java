/*
 * Works on one ImageView: loadAttributes reads its styled attributes to supply a drawable, tint
 * list and tint mode, and setImageFromResource swaps the image. After every image swap, applyTint
 * reapplies tintList to the new drawable. tintList is the state that applyTint reads, and while it
 * is null applyTint only mutates the drawable.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ImageViewHelper {

    public final ImageView view;
    public TintList tintList;

    public int tintMode = 0;

    public ImageViewHelper(ImageView imageView) {
        this.view = imageView;
    }

    /**
     * Applies the tint against the view's current drawable state, so state-dependent tint colors
     * match how the view is currently shown.
     */
    public final void applyTint() {
        ImageView imageView = this.view;

        Drawable imageDrawable = imageView.getDrawable();
        if (imageDrawable != null) {
            DrawableUtils.mutate(imageDrawable);
        }

        if (imageDrawable != null) {
            TintList list = tintList;
            if (list != null) {
                int[] drawableState = imageView.getDrawableState();
                PorterDuff.Mode mode = DrawableManager.tintMode;
                TintHelper.applyTintList(imageDrawable, list, drawableState);
            }
        }
    }

    /**
     * Reads the ImageView styleable for this view and records it on the view. Index 1 supplies a
     * drawable only when the view has none yet. Index 2 sets the tint list and index 3 sets the
     * tint mode, each only if the attribute is present.
     */
    public final void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        ImageView imageView = this.view;

        Context context = imageView.getContext();
        int[] attributeSet = Styleables.imageView;

        LifecycleDispatcher wrapper = LifecycleDispatcher.obtainStyledAttributes(context, attrs, attributeSet,
                defStyleAttr);
        TypedArray attr = (TypedArray) wrapper.typedArray;

        Context context2 = imageView.getContext();
        TypedArray typedArray = (TypedArray) wrapper.typedArray;
        WeakHashMap weakHashMap = ViewCompat.a;
        
        ViewStyleHelper.recordStyleable(imageView, context2, attributeSet, attrs, typedArray, defStyleAttr, 0);

        try {
            Drawable d = imageView.getDrawable();

            if (d == null) {
                // -1 is the default that marks an absent attribute, in which case the view stays
                // without a drawable.
                int id = attr.getResourceId(1, -1);
                if (id != -1) {
                    d = AuthValidator.getDrawable(imageView.getContext(), id);
                    if (d != null)
                        imageView.setImageDrawable(d);
                }
            }

            if (d != null)
                DrawableUtils.mutate(d);

            if (attr.hasValue(2))
                imageView.setImageTintList(wrapper.getTintList(2));

            if (attr.hasValue(3))
                imageView.setImageTintMode(DrawableUtils.parseTintMode(attr.getInt(3, -1), null));

        } finally {
            // Recycling happens in finally, so the styled attributes are released even when a
            // lookup throws.
            wrapper.recycle();
        }
    }

    /**
     * A resource id of 0 clears the image instead of loading one. In both branches applyTint runs
     * last, so the tint follows the new drawable.
     */
    public final void setImageFromResource(int resId) {
        ImageView imageView = this.view;
        if (resId != 0) {
            Drawable d = AuthValidator.getDrawable(imageView.getContext(), resId);
            if (d != null)
                DrawableUtils.mutate(d);
            imageView.setImageDrawable(d);
        } else {
            imageView.setImageDrawable(null);
        }
        
        applyTint();
    }
}
