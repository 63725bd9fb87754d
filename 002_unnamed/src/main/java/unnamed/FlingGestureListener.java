/*
 * Turns fling gestures into focus moves on the host view's focus owner. onFling does nothing when
 * the navigation settings are disabled. Otherwise it looks only at the axis chosen by orientation
 * (1 uses horizontal velocity, 2 vertical) and moves focus with direction 1 for a positive
 * velocity and 2 otherwise. The other callbacks do nothing, and those returning boolean report the
 * event as handled.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class FlingGestureListener implements GestureDetector.OnGestureListener {
    public final FlingNavigation settings;

    public FlingGestureListener(FlingNavigation settings) {
        this.settings = settings;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onDown(MotionEvent event) {
        // Returning true marks the down event as consumed, which a touch handler that passes this
        // result on needs in order to receive the rest of the gesture.
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onFling(MotionEvent startEvent, MotionEvent endEvent, float velocityX, float velocityY) {
        FlingNavigation flingNavigation = this.settings;
        FocusHost focusHost = (FocusHost) flingNavigation.host;
        if (!flingNavigation.disabled) {
            int orientation = flingNavigation.orientation;
            if (orientation == 1) {
                // The fling counts only when the chosen axis dominates: velocityX -800 against
                // velocityY 200 moves focus with direction 2, while -100 against 200 is ignored.
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    ((FocusOwnerImpl) focusHost.ownerView.getFocusOwner()).moveFocus(velocityX > 0.0f ? 1 : 2, false);
                }
                return true;
            } else if (orientation == 2) {
                if (Math.abs(velocityY) > Math.abs(velocityX)) {
                    ((FocusOwnerImpl) focusHost.ownerView.getFocusOwner()).moveFocus(velocityY > 0.0f ? 1 : 2, false);
                }
                return true;
            }
        }
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onLongPress(MotionEvent event) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onScroll(MotionEvent startEvent, MotionEvent endEvent, float distanceX, float distanceY) {
        return true;
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final void onShowPress(MotionEvent event) {
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public final boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
