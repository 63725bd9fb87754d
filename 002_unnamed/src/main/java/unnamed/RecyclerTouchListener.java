/*
 * Touch contract for a RecyclerView: a boolean intercept check, touch event handling, and a
 * callback taking a disallow-intercept flag.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerTouchListener {
    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent);

    void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);

    void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent);
}
