package com.velvadex.android.activity.trainingplan.emptystate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that leaves mostly horizontal drags to its children and intercepts the others
 */
public class TrainingPlanRecyclerView extends RecyclerView {

    private float yDistance;
    private float xDistance;
    private float lastY;
    private float lastX;

    public TrainingPlanRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrainingPlanRecyclerView(Context context) {
        super(context);
    }

    /**
     * Reduces the vertical fling velocity to a fifth
     */
    @Override
    public boolean fling(int velocityX, int velocityY) {
        // A fling of 1000 becomes 200; the product is cast back to int, so the fraction is
        // dropped.
        velocityY *= 0.2;
        return super.fling(velocityX, velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // sum up the moved distances; once the horizontal one is larger, don't intercept
        switch (e.getAction()) {
            // A new gesture resets both sums, so earlier drags do not count.
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                xDistance = yDistance = 0f;
                break;
            case MotionEvent.ACTION_MOVE:
                final float curX = e.getX();
                final float curY = e.getY();
                // Absolute steps are summed, so back-and-forth motion adds up instead of
                // cancelling.
                xDistance += Math.abs(curX - lastX);
                yDistance += Math.abs(curY - lastY);
                lastX = curX;
                lastY = curY;
                // Only a strictly larger horizontal sum lets the child keep the gesture; on a tie
                // the parent decides.
                if (xDistance > yDistance) {
                    return false;
                }
        }
        return super.onInterceptTouchEvent(e);
    }
}
