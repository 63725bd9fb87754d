package unnamed;

import android.view.View;

/**
 * Helper to check if layout bounds are being shown for a [view].
 */
public final class LayoutBoundsChecker {
    public static final LayoutBoundsChecker INSTANCE = new LayoutBoundsChecker();

    public final boolean isLayoutBoundsShown(View view) {
        // View.isShowingLayoutBounds() exists only from API level 30, so callers must check the
        // SDK level first.
        return view.isShowingLayoutBounds();
    }
}
