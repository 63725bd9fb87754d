/*
 * Drives a spring animation toward one past the host's offset, starting it with a velocity
 * estimated from recent samples. When inactive, start only records a pending state; otherwise it
 * creates the spring once through ensureSpring and animates it. The history is a ring of 20
 * timestamp and value slots, with Long.MIN_VALUE marking slots never written. ensureSpring appends
 * currentValue at the current animation time before estimating. onEvent only sets the updated
 * flag.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class TouchVelocityTracker extends EventObserver {

    public SpringMotion spring;
    public boolean active;
    public boolean updated;
    public long currentValue;
    public final RangeState history;
    public byte state;
    public Runnable pendingAction;
    public final ScrollHost host;

    public TouchVelocityTracker(ScrollHost host) {
        this.host = host;
        // Starts at -1; ensureSpring uses it both as the newest sample and as the spring's start
        // value.
        this.currentValue = -1L;
        this.state = (byte) 0;
        RangeState rangeState = new RangeState((byte) 22, false);
        long[] times = new long[20];
        rangeState.times = times;
        rangeState.values = new float[20];
        rangeState.index = 0;
        // Long.MIN_VALUE marks empty slots, and the velocity walk stops at the first one it meets.
        Arrays.fill(times, Long.MIN_VALUE);
        this.history = rangeState;
    }

    /**
     * When inactive, this sets state to 1 and clears pendingAction, and neither creates nor starts
     * the spring.
     */
    public final void start() {
        if (!this.active) {
            this.state = (byte) 1;
            this.pendingAction = null;
        } else {
            ensureSpring();
            this.spring.animateTo(this.host.offset + 1L);
        }
    }

    /**
     * Does its work only while spring is null, so repeated calls keep the first spring and the
     * velocity computed for it.
     */
    public final void ensureSpring() {
        RangeState rangeState = this.history;
        float[] values = (float[]) rangeState.values;
        long[] times = (long[]) rangeState.times;
        if (this.spring == null) {
            long current = AnimationUtils.currentAnimationTimeMillis();
            float sample = this.currentValue;
            // Advances the ring index before writing so the new sample becomes the newest; from
            // index 19 it wraps to 0.
            int i = (rangeState.index + 1) % 20;
            rangeState.index = i;
            times[i] = current;
            values[i] = sample;
            FloatHolder holder = new FloatHolder();
            float velocity = 0.0f;
            holder.value = 0.0f;
            this.spring = new SpringMotion(holder);
            SpringParams params = new SpringParams();
            // The spring parameters are fixed at damping 1 and stiffness 200.
            params.setDamping(1.0f);
            params.setStiffness(200.0f);
            SpringMotion springMotion = this.spring;
            springMotion.params = params;
            springMotion.startValue = this.currentValue;
            springMotion.startValueSet = true;
            ArrayList arrayList = springMotion.updateListeners;
            // Listeners cannot be added once the spring runs. In that case the error is reported
            // and the method returns with spring set, but without velocity, target or end
            // listener.
            if (springMotion.running) {
                BindingFailures.report("Error: Update listeners must be added beforethe animation.");
                return;
            }
            if (!arrayList.contains(this)) {
                arrayList.add(this);
            }
            SpringMotion springMotion2 = this.spring;
            int i2 = rangeState.index;
            // Estimate the release velocity from the recent samples.
            if (i2 != 0 || times[i2] != Long.MIN_VALUE) {
                long newest = times[i2];
                long previous = newest;
                int count = 0;
                // Walks back from the newest sample and counts those within 100 ms of the newest
                // and at most 40 ms from the previously counted one, up to all 20 slots. Index 0
                // wraps to 19.
                while (true) {
                    long time = times[i2];
                    if (time == Long.MIN_VALUE) {
                        break;
                    }
                    float gap = Math.abs(time - previous);
                    if (newest - time > 100) {
                        break;
                    }
                    if (gap > 40.0f) {
                        break;
                    }
                    if (i2 == 0) {
                        i2 = 20;
                    }
                    i2--;
                    count++;
                    if (count >= 20) {
                        break;
                    } else {
                        previous = time;
                    }
                }
                // Fewer than two usable samples give zero velocity.
                if (count >= 2) {
                    int newestIndex = rangeState.index;
                    if (count != 2) {
                        // The counted samples run from startIndex, the oldest, to just before
                        // endIndex. For example, newest index 5 and count 3 give 3 and 6, so slots
                        // 4 and 5 are each compared with their predecessor.
                        int startIndex = ((newestIndex - count) + 21) % 20;
                        int endIndex = (newestIndex + 21) % 20;
                        long lastTime = times[startIndex];
                        float lastValue = values[startIndex];
                        int firstIndex = startIndex + 1;
                        int j = firstIndex % 20;
                        float work = 0.0f;
                        while (j != endIndex) {
                            long time = times[j];
                            float dt = time - lastTime;
                            if (dt != 0.0f) {
                                float value = values[j];
                                // Accumulates work from successive slopes and turns it back into a
                                // velocity as sign(work) times sqrt(2 * abs(work)); the first
                                // segment's contribution is halved.
                                float previousVelocity = (float) (((float) Math.signum(work)) * Math.sqrt(Math.abs(work) * 2.0f));
                                float slope = (value - lastValue) / dt;
                                work += (slope - previousVelocity) * Math.abs(slope);
                                if (j == firstIndex) {
                                    work *= 0.5f;
                                }
                                lastTime = time;
                                lastValue = value;
                            }
                            j++;
                            j %= 20;
                        }
                        // Slopes are per millisecond, so multiplying by 1000 gives units per
                        // second.
                        velocity = (float) (((float) Math.signum(work)) * Math.sqrt(Math.abs(work) * 2.0f)) * 1000.0f;
                    } else {
                        int previousIndex = newestIndex == 0 ? 19 : newestIndex - 1;
                        float dt = times[newestIndex] - times[previousIndex];
                        // Two samples use a plain slope: values 0 and 8 at 100 ms and 116 ms give
                        // 0.5 per ms, or 500 per second. Equal timestamps give 0.
                        velocity = dt != 0.0f ? ((values[newestIndex] - values[previousIndex]) / dt) * 1000.0f : 0.0f;
                    }
                } else {
                    velocity = 0.0f;
                }
            }
            springMotion2.velocity = velocity;
            SpringMotion springMotion3 = this.spring;
            // The target is one past the host's offset, with minValue -1 and threshold 4. A
            // SessionHolder wrapping this tracker is added as end listener unless an equal one is
            // already registered.
            springMotion3.target = this.host.offset + 1L;
            springMotion3.minValue = -1.0f;
            springMotion3.threshold = 4.0f;
            SessionHolder sessionHolder = new SessionHolder(this);
            ArrayList endListeners = springMotion3.endListeners;
            if (!endListeners.contains(sessionHolder)) {
                endListeners.add(sessionHolder);
            }
        }
    }

    @Override
    public final void onEvent(ObservedEvent event) {
        this.updated = true;
    }
}
