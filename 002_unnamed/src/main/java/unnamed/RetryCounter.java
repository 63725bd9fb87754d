/*
 * Base for retry counting: count starts at 0, and getMaxCount returns 30 unless a subclass
 * overrides it.
 */
package unnamed;

public abstract class RetryCounter {
    protected int count = 0;
    private static final int DEFAULT_MAX_VALUE = 30;

    public int getMaxCount() {
        return DEFAULT_MAX_VALUE;
    }
}
