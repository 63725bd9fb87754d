/*
 * Lets a dialog react to touches outside its content. onTouch rebuilds the content rectangle from
 * the content view's position plus the left and top of the rectangle given at construction. It
 * ignores touches inside that rectangle and forwards a copy of any other touch to the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int contentLeft;
    public final int contentTop;

    public OutsideTouchListener(Dialog dialog, Rect rect) {
        this.dialog = dialog;
        this.contentLeft = rect.left;
        this.contentTop = rect.top;
        ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View viewFindViewById = view.findViewById(android.R.id.content);
        int left = viewFindViewById.getLeft() + this.contentLeft;
        int top = viewFindViewById.getTop() + this.contentTop;
        // Example: a content view at left 10 with a stored left of 20 gives a rectangle starting
        // at x 30, so a touch at x 25 falls outside.
        if (new RectF(left, top, viewFindViewById.getWidth() + left, viewFindViewById.getHeight() + top).contains(motionEvent.getX(), motionEvent.getY())) {
            // Returning false leaves touches inside the content to normal handling.
            return false;
        }
        // The change is made on a copy, so the caller's event stays untouched. ACTION_UP
        // becomes ACTION_OUTSIDE.
        MotionEvent motionEventObtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            motionEventObtain.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        view.performClick();
        return this.dialog.onTouchEvent(motionEventObtain);
    }
}
