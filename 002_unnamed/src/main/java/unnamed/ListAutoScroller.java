/*
 * Touch listener that scrolls a list while a finger rests near one of its edges. Each down or move
 * event turns the touch position into per-axis target velocities and stores them in the shared
 * ScrollRamp. If the list can still move that way, it runs or posts one reusable TaggedRunnable.
 * Up and cancel end the ramp through advanceScrollState. Nothing happens until the enabled flag,
 * false at construction, is set, and onTouch always returns false so the view still receives every
 * event.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class ListAutoScroller implements View.OnTouchListener {

    public static final int tapTimeout = ViewConfiguration.getTapTimeout();

    public ListAutoScroller(ScrollableListView target) {
        ScrollRamp ramp = new ScrollRamp();
        ramp.startTime = Long.MIN_VALUE;
        ramp.stopTime = -1L;
        ramp.deltaTime = 0L;
        scrollState = ramp;
        interpolator = new AccelerateInterpolator();
        final float zero = 0;
        relativeEdges = new float[]{ zero, zero };
        this.maximumEdges = new float[]{ Float.MAX_VALUE, Float.MAX_VALUE };
        relativeVelocity = new float[]{ zero, zero };
        minimumVelocity = new float[]{ zero, zero };
        maximumVelocity = new float[]{ Float.MAX_VALUE, Float.MAX_VALUE };
        this.target = target;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Velocities are given in dp per second, scaled by density, rounded, then divided by 1000
        // to get pixels per millisecond. Example at density 2: 1575 becomes 3150 and then 3.15,
        // and 315 becomes 630 and then 0.63.
        int maxVelocity = (int) ((1575.0f * density) + 0.5f);
        float maxVelocityF = ((float) maxVelocity) / 1000.0f;
        maximumVelocity[0] = maxVelocityF;
        maximumVelocity[1] = maxVelocityF;
        int minVelocity = (int) ((density * 315.0f) + 0.5f);
        float minVelocityF = ((float) minVelocity) / 1000.0f;
        minimumVelocity[0] = minVelocityF;
        minimumVelocity[1] = minVelocityF;
        this.maximumEdges[0] = Float.MAX_VALUE;
        this.maximumEdges[1] = Float.MAX_VALUE;
        // Edge zones are 20% of the view size on each axis with no absolute cap. The relative
        // velocity of 0.001 is multiplied by the target's size in computeTargetVelocity.
        relativeEdges[0] = 0.2f;
        relativeEdges[1] = 0.2f;
        relativeVelocity[0] = 0.001f;
        relativeVelocity[1] = 0.001f;
        activationDelay = tapTimeout;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
        listView = target;
    }

    public static float clamp(float f, float f2, float f3) {
        if (f > f3) {
            return f3;
        }
        return f < f2 ? f2 : f;
    }

    public final float computeTargetVelocity(int i, float f, float f2, float f3) {
        // Takes axis i, touch coordinate f, view size f2 and target size f3. Strength toward the
        // start edge is subtracted from strength toward the end edge, so a positive result scrolls
        // toward the end. Example: height 1000, y 950, target height 1000 give an edge zone of
        // 200, start strength 0 and end strength 1 - 50/200 = 0.75. Acceleration makes that
        // 0.5625, times 0.001 * 1000 is 0.5625, and this is raised to the density-2 minimum of
        // 0.63.
        float edgeSize = clamp(this.relativeEdges[i] * f2, 0.0f, this.maximumEdges[i]);
        float edgeValue = computeEdgeValue(f, edgeSize);
        float edgeValue2 = computeEdgeValue(f2 - f, edgeSize) - edgeValue;
        float f4 = 0.0f;
        if (edgeValue2 < 0.0f) {
            f4 = -this.interpolator.getInterpolation(-edgeValue2);
        } else if (edgeValue2 > 0.0f) {
            f4 = this.interpolator.getInterpolation(edgeValue2);
        } else {
            return 0.0f;
        }
        float clamp = clamp(f4, -1.0f, 1.0f);
        if (clamp == 0.0f) {
            return 0.0f;
        }
        float f5 = this.relativeVelocity[i];
        float f6 = this.minimumVelocity[i];
        float f7 = this.maximumVelocity[i];
        float f8 = f5 * f3;
        if (clamp > 0.0f) {
            return clamp(clamp * f8, f6, f7);
        }
        return -clamp(f8 * (-clamp), f6, f7);
    }

    public final float computeEdgeValue(float f, float f2) {
        // Returns 1 at the edge, falling to 0 at the zone's inner border; a zero-size zone or a
        // point beyond the zone gives 0. A negative distance, outside the view, counts as full
        // strength only while animating.
        if (f2 == 0.0f || !(f < f2)) {
            return 0.0f;
        }
        if (f >= 0.0f) {
            return 1.0f - (f / f2);
        }
        if (this.animating) {
            return 1.0f;
        }
        return 0.0f;
    }

    /**
     * While animationRunning is set, this only clears animating. Otherwise it stamps the ramp's
     * stop: the time elapsed since start clamped to 0..rampDownDuration, the ramp's value now, and
     * the stop time.
     */
    public final void advanceScrollState() {
        if (this.animationRunning) {
            this.animating = false;
            return;
        }
        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
        ScrollRamp ramp = this.scrollState;
        int i = (int) (currentAnimationTimeMillis - ramp.startTime);
        int i2 = ramp.rampDownDuration;
        if (i > i2) {
            i = i2;
        } else if (i < 0) {
            i = 0;
        }
        ramp.effectiveRampDown = i;
        ramp.stopValue = ramp.valueAt(currentAnimationTimeMillis);
        ramp.stopTime = currentAnimationTimeMillis;
    }

    public final boolean canScrollList() {
        ScrollRamp ramp = scrollState;
        float f = ramp.targetVelocityY;
        // f / |f| gives 1 or -1; for a zero velocity it gives NaN, which casts to 0, so a touch
        // outside both edge zones reports false.
        int i = (int) (f / Math.abs(f));
        Math.abs(ramp.targetVelocityX);
        if (i != 0) {
            ScrollableListView list = listView;
            int count = list.getCount();
            if (count != 0) {
                int childCount = list.getChildCount();
                int firstVisiblePosition = list.getFirstVisiblePosition();
                // Scrolling down fails once the last item is shown and its bottom lies within the
                // list height. Scrolling up fails once position 0 is first and its top is at or
                // below the list's top. An empty list always fails.
                if (i > 0) {
                    if (firstVisiblePosition + childCount >= count && list.getChildAt(childCount - 1).getBottom() <= list.getHeight()) {
                        return false;
                    }
                } else if (i >= 0 || (firstVisiblePosition <= 0 && list.getChildAt(0).getTop() >= 0)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!this.enabled) {
            return false;
        }
        int actionMasked = motionEvent.getActionMasked();
        if (actionMasked != 0) {
            if (actionMasked != 1) {
                if (actionMasked != 2) {
                    if (actionMasked == 3) {
                        advanceScrollState();
                    }
                    return false;
                }
            } else {
                advanceScrollState();
                return false;
            }
        } else {
            // A down event clears alreadyPosted so the next start waits for the activation delay
            // again, then falls through to the velocity code shared with move.
            this.needsReset = true;
            this.alreadyPosted = false;
        }
        float x = motionEvent.getX();
        float width = (float) view.getWidth();
        View view2 = target;
        float computeTargetVelocity = computeTargetVelocity(0, x, width, (float) view2.getWidth());
        float computeTargetVelocity2 = computeTargetVelocity(1, motionEvent.getY(), (float) view.getHeight(), (float) view2.getHeight());
        ScrollRamp ramp = this.scrollState;
        ramp.targetVelocityX = computeTargetVelocity;
        ramp.targetVelocityY = computeTargetVelocity2;
        if (!this.animating) {
            if (canScrollList()) {
                TaggedRunnable runnable = this.scrollRunnable;
                if (runnable == null) {
                    this.scrollRunnable = new TaggedRunnable((byte) 7, this);
                    runnable = this.scrollRunnable;
                }
                this.animating = true;
                this.animationRunning = true;
                int delay;
                // The first start in a gesture is posted after the tap timeout; once it has been
                // posted, later starts run the runnable at once.
                if (this.alreadyPosted || (delay = this.activationDelay) <= 0) {
                    runnable.run();
                } else {
                    WeakHashMap weakHashMap = ViewCompat.a;
                    view2.postOnAnimationDelayed(runnable, (long) delay);
                }
                this.alreadyPosted = true;
                return false;
            }
            return false;
        }
        return false;
    }

    public final int activationDelay;
    public final float[] maximumEdges;
    public final float[] relativeEdges;
    public final float[] relativeVelocity;
    public final float[] maximumVelocity;
    public final float[] minimumVelocity;
    public final ScrollableListView listView;
    public final ScrollableListView target;
    public final ScrollRamp scrollState;

    public final AccelerateInterpolator interpolator;

    public TaggedRunnable scrollRunnable;

    public boolean needsReset;

    public boolean alreadyPosted;

    public boolean animating;

    public boolean animationRunning;

    public boolean enabled;
}
