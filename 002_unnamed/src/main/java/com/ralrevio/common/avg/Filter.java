package com.ralrevio.common.avg;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.datatypes.TimePeriod;
import com.ralrevio.common.datatypes.Timed;

/**
 * An average filter that can accept samples and generate a smoothed value in real time
 */
public abstract class Filter {

    /**
     * Clear all internal data
     */
    public abstract void reset();

    /**
     * @return the filter smoothed value after data has been added
     */
    public abstract Timed<Double> add(Timed<Double> value);

    /**
     * @return the filter smoothed value after data has been added
     */
    public final Timed<Double> add(TimeInstant time, double value) {
        return add(new Timed<Double>(time, value));
    }

    public abstract int getCount();

    public abstract Timed<Double> getSmooth();

    public abstract Timed<Double> getLastValue();

    public abstract Timed<Double> getPrevSmooth();

    /**
     * @return difference between last value and last smoothed value or null
     */
    public final Double getLastDelta() {
        // Positive when the latest raw value is above the average; null until the first sample is
        // accepted.
        final Timed<Double> smooth = getSmooth();
        final Timed<Double> lastValue = getLastValue();
        if ((smooth != null) && (lastValue != null)) {
            return lastValue.getValue() - smooth.getValue();
        } else {
            // Not enough data to calculate an smoothed value
            return null;
        }
    }

    /**
     * @return smooth value or defaultValue if no smoothed value calculated yet
     */
    public final double getSmooth(double defaultValue) {
        final Timed<Double> smooth = getSmooth();
        return (smooth != null) ? smooth.getValue() : defaultValue;
    }

    /**
     * @return difference between last smoothed value and second last smoothed value or null
     */
    public final Double getSmoothDelta() {
        // Needs two accepted samples, because prevSmooth is only set from the second add onward.
        final Timed<Double> smooth = getSmooth();
        final Timed<Double> prevSmooth = getPrevSmooth();
        if ((smooth != null) && (prevSmooth != null)) {
            return smooth.getValue() - prevSmooth.getValue();
        } else {
            // Not enough data to calculate an smoothed value
            return null;
        }
    }

    /**
     * @return difference between time of last smoothed value and second last smoothed value or null
     */
    public final TimePeriod getTimeDelta() {
        final Timed<Double> smooth = getSmooth();
        final Timed<Double> prevSmooth = getPrevSmooth();
        if ((smooth != null) && (prevSmooth != null)) {
            // Arguments go newest first, then previous; which sign the result carries depends on
            // TimePeriod.between.
            return TimePeriod.between(smooth.getTime(), prevSmooth.getTime());
        }
        // Not enough data to calculate an smoothed value
        return null;
    }

    /**
     * @return delta between value and last smoothed value or null
     */
    public Double peekDelta(double value) {
        // Compares a candidate value with the current average without adding it, so filter state
        // is unchanged.
        Timed<Double> smooth = getSmooth();
        if (smooth != null) {
            return value - smooth.getValue();
        } else {
            return null;
        }
    }

    /**
     * @return absolute delta between value and lastAvg or null
     */
    public Double peekDeltaAbs(double value) {
        // Null when no average exists yet; otherwise the delta's magnitude.
        Double delta = peekDelta(value);
        return (delta != null) ? Math.abs(delta) : null;
    }

}
