/*
 * Margin layout params with extra per-child weight, slot, gravity and overlay fields. Every
 * constructor only delegates to MarginLayoutParams, so these fields start at 0, 0, 0 and false.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Describes how the child views are positioned.
 */
public final class WeightedLayoutParams extends ViewGroup.MarginLayoutParams {

    /**
     * The AttributeSet constructor does not read these fields from XML, so they must be set in
     * code.
     */
    public float weight;
    public int slot;
    public int gravity;
    public boolean overlay;

    public WeightedLayoutParams(Context context, AttributeSet set) {
        super(context, set);
    }

    public WeightedLayoutParams(int width, int height) {
        super(width, height);
    }

    public WeightedLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * Copies size and margins only; weight, slot, gravity and overlay are not copied, even from
     * another WeightedLayoutParams.
     */
    public WeightedLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
