/*
 * Holds a pending check-mark tint list and tint mode for a TintedCheckedTextView and applies them
 * to the view's current check-mark drawable. The two has flags record which values should be
 * applied, so a null tint list can still be applied on purpose; applyCheckMarkTint does nothing
 * when no drawable is set or neither flag is on.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class CheckMarkTintHelper {

    public final TintedCheckedTextView view;

    public ColorStateList checkMarkTintList = null;

    public PorterDuff.Mode checkMarkTintMode = null;

    public boolean hasCheckMarkTint = false;

    public boolean hasCheckMarkTintMode = false;

    public boolean applySkipped;

    public CheckMarkTintHelper(TintedCheckedTextView view) {
        this.view = view;
    }

    public final void applyCheckMarkTint() {
        TintedCheckedTextView view = this.view;
        Drawable checkMarkDrawable = view.getCheckMarkDrawable();
        if (checkMarkDrawable != null) {
            if (this.hasCheckMarkTint || this.hasCheckMarkTintMode) {
                // mutate gives this drawable its own state, so tinting it does not change other
                // drawables loaded from the same resource.
                Drawable drawable = checkMarkDrawable.mutate();
                if (this.hasCheckMarkTint) {
                    drawable.setTintList(this.checkMarkTintList);
                }
                if (this.hasCheckMarkTintMode) {
                    drawable.setTintMode(this.checkMarkTintMode);
                }
                // A stateful drawable is synced to the view's current drawable state so a
                // state-based tint list shows the right color at once.
                if (drawable.isStateful()) {
                    drawable.setState(view.getDrawableState());
                }
                // Setting the drawable back makes the view use the mutated, tinted instance.
                view.setCheckMarkDrawable(drawable);
            }
        }
    }
}
