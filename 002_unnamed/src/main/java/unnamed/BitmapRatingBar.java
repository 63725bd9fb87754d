/*
 * A RatingBar whose star drawables are loaded through TiledProgressHelper, and whose measured
 * width follows the helper's sample tile bitmap when there is one.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import com.milenex.android2.R;

public final class BitmapRatingBar extends RatingBar {
    public final TiledProgressHelper ratingHelper;

    public BitmapRatingBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, R.attr.ratingBarStyle);
        ThemeChecker.checkAppCompatTheme(getContext(), this);
        TiledProgressHelper helper = new TiledProgressHelper(this);
        this.ratingHelper = helper;
        helper.loadFromAttributes(attributeSet, R.attr.ratingBarStyle);
    }

    @Override // android.widget.RatingBar, android.widget.AbsSeekBar, android.widget.ProgressBar, android.view.View
    public final synchronized void onMeasure(int i, int i2) {
        super.onMeasure(i, i2);
        Bitmap bitmap = (Bitmap) this.ratingHelper.sampleTile;
        // Without a tile, the width from super.onMeasure stands. With one, the wanted width is the
        // tile width times the star count, resolved against the width spec, and the height is left
        // as measured. Example: a 24-pixel tile and 5 stars ask for 120 pixels.
        if (bitmap != null) {
            setMeasuredDimension(View.resolveSizeAndState(bitmap.getWidth() * getNumStars(), i, 0), getMeasuredHeight());
        }
    }
}
