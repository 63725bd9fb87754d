/*
 * Abstract base that gives RecyclerTouchListener empty touch and disallow-intercept handlers, so
 * subclasses override only what they use.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTouchListener2 implements RecyclerTouchListener {
	@Override
	public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {}
}
