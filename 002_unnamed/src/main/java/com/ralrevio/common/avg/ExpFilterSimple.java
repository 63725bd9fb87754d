package com.ralrevio.common.avg;

/**
 * Simple Exponential MA filter with a specified factor (0..1].
 */
public class ExpFilterSimple {

    private int count = 0;

    private final double factor;

    /**
     * Raw double input is never null, so these fields are only null before the first add or after
     * reset.
     */
    private Double lastValue;
    private Double smooth;
    private Double prevSmooth;

    /**
     * Create new Exponential MA filter with specified factor (0..1]
     *
     * @param factor smaller alpha is more smoothed while greater alpha is more responsive
     */
    public ExpFilterSimple(double factor) {
        if (factor <= 0) {
            throw new AssertionError("Invalid factor " + factor);
        }
        if (factor > 1.0) {
            throw new AssertionError("Invalid factor " + factor);
        }
        this.factor = factor;
    }

    /**
     * Add a single data point to the filter
     *
     * @return average smoothed
     */
    public double add(double value) {
        // Unlike ExpFilter, there is no timestamp check; every call updates the average and the
        // count.
        final double newSmooth;
        final double lastSmooth = (smooth != null) ? smooth : value;
        // With factor 0.25, the sequence 4 then 8 gives 4, then 0.75*4 + 0.25*8 = 5.
        newSmooth = lastSmooth - factor * lastSmooth + factor * value;

        prevSmooth = smooth;
        smooth = newSmooth;
        lastValue = value;
        ++count;
        return smooth;
    }

    public int getCount() {
        return count;
    }

    /**
     * @return last unfiltered value passed in or null if no data passed in
     */
    public Double getLastValue() {
        return lastValue;
    }

    /**
     * @return previous average or null if never calculated
     */
    public Double getPrevSmooth() {
        return prevSmooth;
    }

    /**
     * @return smoothed value
     */
    public Double getSmooth() {
        return smooth;
    }

    public void reset() {
        this.lastValue = null;
        this.smooth = null;
        this.prevSmooth = null;
        this.count = 0;
    }

    /**
     * @return an exponential moving average with smoothing factor 0.25
     */
    public static ExpFilterSimple createStd() {
        return new ExpFilterSimple(0.25);
    }

}
