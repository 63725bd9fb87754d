package com.ralrevio.common.avg;

import com.ralrevio.common.datatypes.Timed;

/**
 * Exponential moving average over timed samples; samples that are not strictly newer than the last
 * accepted one leave the state unchanged.
 */
public class ExpFilter extends Filter {

    private int count = 0;

    private final double factor;

    private Timed<Double> lastValue;

    private Timed<Double> smooth;

    private Timed<Double> prevSmooth;

    /**
     * Create new Exponential MA filter with specified factor (0..1]
     *
     * @param factor smaller alpha is more smoothed while greater alpha is more responsive
     */
    public ExpFilter(double factor) {
        // The factor must lie in (0, 1]; zero would freeze the average at its first sample.
        if (factor <= 0) {
            throw new AssertionError("Invalid factor " + factor);
        }
        if (factor > 1.0) {
            throw new AssertionError("Invalid factor " + factor);
        }
        this.factor = factor;
    }

    /**
     * Add a single data point to the filter; points not newer than the last one are ignored
     *
     * @return average smoothed
     */
    @Override
    public Timed<Double> add(Timed<Double> value) {
        if ((lastValue == null) || (value.getTime().compareTo(lastValue.getTime()) > 0)) {
            final double data = value.getValue();

            final double newSmooth;
            // The first sample seeds the average, so the first result equals the sample itself.
            final double lastSmooth = (smooth != null) ? smooth.getValue() : data;
            // Same as (1 - factor) * last + factor * data. With factor 0.25, last 10 and data 20,
            // the result is 12.5.
            newSmooth = lastSmooth - factor * lastSmooth + factor * data;

            prevSmooth = smooth;
            smooth = new Timed<Double>(value.getTime(), newSmooth);
            this.lastValue = value;
            ++count;
        }
        // Returns the current average even when the sample was rejected, and null if nothing has
        // been accepted yet.
        return smooth;
    }

    @Override
    public int getCount() {
        return count;
    }

    /**
     * @return last unfiltered value passed in or null if no data passed in
     */
    @Override
    public Timed<Double> getLastValue() {
        return lastValue;
    }

    /**
     * @return previous average or null if never calculated
     */
    @Override
    public Timed<Double> getPrevSmooth() {
        return prevSmooth;
    }

    /**
     * @return smoothed value
     */
    @Override
    public Timed<Double> getSmooth() {
        return smooth;
    }

    @Override
    public void reset() {
        this.lastValue = null;
        this.smooth = null;
        this.prevSmooth = null;
        this.count = 0;
    }

    public static ExpFilter createStd() {
        return new ExpFilter(0.25);
    }

}
