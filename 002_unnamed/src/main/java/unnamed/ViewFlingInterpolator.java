/*
 * Models motion under constant deceleration. getInterpolation returns the distance travelled after
 * a time in seconds, plus offset, and stores the velocity at that moment on the header view for
 * computeValue to report. Time is capped at the stopping time, so the result holds still once the
 * velocity reaches zero.
 */
package unnamed;

import io.uacf.thumbprint.ui.sdk.profile.UacfProfileHeaderView;

/**
 * Decelerating interpolator that keeps the header view's velocity up to date.
 */
public final class ViewFlingInterpolator extends ProgressInterpolator {

    public final UacfProfileHeaderView headerView;

    /** Offset added to the interpolated value */
    public float offset;

    /** Starting velocity */
    public float velocity;

    /** Deceleration */
    public float deceleration;

    /**
     * @param headerView Header view whose velocity is updated
     */
    public ViewFlingInterpolator(UacfProfileHeaderView headerView) {
        super();
        this.headerView = headerView;
        velocity = 0f;
        offset = 0f;
    }

    @Override
    public final float getInterpolation(float deltaTimeSec) {
        float result;

        if (velocity > 0.0f) {
            // Example: velocity 100, deceleration 50 and time 3 give a stop time of 2, so distance
            // is 100*2 - 50*4/2 = 100 and the stored velocity is 0. With deceleration 0 the stop
            // time is infinite and the distance is velocity times time.
            float time = velocity / deceleration;
            if (time < deltaTimeSec) {
                deltaTimeSec = time;
            }
            result = velocity * deltaTimeSec - (deceleration * deltaTimeSec * deltaTimeSec) / 2f;
            headerView.mLastVelocity = velocity - deceleration * deltaTimeSec;
        } else {
            // A zero or negative velocity mirrors the branch above with the deceleration sign
            // flipped, braking toward zero from below.
            float time = -velocity / deceleration;
            if (time < deltaTimeSec) {
                deltaTimeSec = time;
            }
            result = velocity * deltaTimeSec + (deceleration * deltaTimeSec * deltaTimeSec) / 2f;
            headerView.mLastVelocity = velocity + deceleration * deltaTimeSec;
        }

        return result + offset;
    }

    @Override
    public final float computeValue() {
        return headerView.mLastVelocity;
    }
}
