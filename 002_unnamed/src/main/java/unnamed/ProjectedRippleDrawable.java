/*
 * RippleDrawable whose mask decides whether it is bounded, and which reports itself as projected
 * while an unbounded instance computes its dirty bounds.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;

public final class ProjectedRippleDrawable extends RippleDrawable {
    public final boolean bounded;
    public ColorValues rippleOwner;
    public boolean projecting;

    public ProjectedRippleDrawable(boolean bounded) {
        // A mask is given only when bounded; with neither mask nor content the ripple is
        // unbounded.
        super(ColorStateList.valueOf(-16777216), null, bounded ? new ColorDrawable(-1) : null);
        this.bounded = bounded;

    }

    public final Rect getDirtyBounds() {
        // Unbounded ripples report themselves as projected while the bounds are computed
        if (!this.bounded) {
            this.projecting = true;
        }
        Rect bounds = super.getDirtyBounds();
        this.projecting = false;
        return bounds;
    }

    /**
     * getDirtyBounds resets this flag to false after each computation.
     */
    public final boolean isProjected() {
        return this.projecting;
    }
}
