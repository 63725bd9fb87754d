/*
 * Mutable retry settings pairing a retry count with a timeout in milliseconds; both constructors
 * without arguments leave them at zero.
 */
package unnamed;

@SerializableModel
public final class RetryPolicy {
    public static final RetryPolicyCompanion Companion = new RetryPolicyCompanion();
    public int retryCount;
    public long timeoutMillis;

    public RetryPolicy() {
        this(0, 0L);
    }

    /**
     * No range check is made, so negative counts or timeouts are stored as given.
     */
    public RetryPolicy(int retryCount, long timeoutMillis) {
        this.retryCount = retryCount;
        this.timeoutMillis = timeoutMillis;
    }

    // Leaves both fields at zero.
    public RetryPolicy(int marker) {
    }
}
