package unnamed;

import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Notifies the coordinator layout of child view changes before each draw.
 */
public final class CoordinatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final CoordinatorLayout layout;

    public CoordinatorPreDrawListener(CoordinatorLayout layout) {
        this.layout = layout;
    }

    @Override
    public final boolean onPreDraw() {
        layout.onChildViewsChanged(0);
        // Child views are rechecked before every frame. Returning true lets the pending draw go
        // ahead.
        return true;
    }
}
