package unnamed;

/**
 * Callback interface whose update method receives successful and failed listener counts.
 */
public interface PairListener {
    void update(int successfulListenerCount, int failedListenerCount);
}
