package unnamed;

public class RunningAverage {

    private float average;

    private long size;

    /**
     * Reset the average and size to zero.
     */
    public void reset() {
        average = 0;
        size = 0L;
    }

    /**
     * Add a value to the average extending it to the size added.
     * @param value to average, of any Number type.
     */
    public void addValue(Number value) {
        // Throws NullPointerException for a null value before any state changes.
        value.getClass();
        // Rebuilds the sum from mean and count: average 4, size 2, value 7 gives 15, new average
        // 5. Float precision drops as size grows.
        final float wt = average * size + value.floatValue();
        size++;
        average = wt / size;
    }

    public final float getAverage() {
        return average;
    }

    public final long getSize() {
        return size;
    }
}
