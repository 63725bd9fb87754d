package unnamed;

/**
 * Told when the duration picker is set (in milliseconds) or canceled.
 */
public interface DurationSetListener {
    void dialogCanceled();

    void durationSet(long durationInMillis);
}
