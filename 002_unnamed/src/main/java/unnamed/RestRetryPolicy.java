/*
 * Immutable value holding two delay amounts, regular and aggressive, plus a backoff multiplier and
 * a retry limit. equals, hashCode and toString are all based on these values. The time unit is not
 * a constructor argument and is always seconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class RestRetryPolicy {
    public final int regular;
    public final int aggressive;
    public final TimeUnit timeUnit;
    public final int backoffMultiplier;
    public final int maxRetries;

    /**
     * No checks are made, so zero or negative values are stored as given.
     */
    public RestRetryPolicy(int regular, int aggressive, int backoffMultiplier, int maxRetries) {
        TimeUnit unit = TimeUnit.SECONDS;
        this.regular = regular;
        this.aggressive = aggressive;
        this.timeUnit = unit;
        this.backoffMultiplier = backoffMultiplier;
        this.maxRetries = maxRetries;
    }

    @Override
    public final boolean equals(Object o) {
        // The same instance is equal at once; otherwise all five fields must match. The unit is
        // compared by identity, which works because TimeUnit constants are singletons.
        if (this != o) {
            if (o instanceof RestRetryPolicy) {
                RestRetryPolicy other = (RestRetryPolicy) o;
                if (regular == other.regular && aggressive == other.aggressive && timeUnit == other.timeUnit && backoffMultiplier == other.backoffMultiplier && maxRetries == other.maxRetries) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the same order that equals compares them, multiplying by 31 between
        // steps, so policies that are equal by equals get equal hashes.
        int hash = Integer.hashCode(regular) * 31;
        int hash2 = IntHashing.hashCombine(aggressive, hash, 31);
        int hash3 = (timeUnit.hashCode() + hash2) * 31;
        int hash4 = IntHashing.hashCombine(this.backoffMultiplier, hash3, 31);
        return Integer.hashCode(maxRetries) + hash4;
    }

    @Override
    public final String toString() {
        // Produces text in the form RestRetryPolicy(regular=…, aggressive=…, timeUnit=…,
        // backoffMultiplier=…, maxRetries=…); appendValueAndClose receives the builder, maxRetries
        // and the closing parenthesis.
        return HelperOutlines.appendValueAndClose(new StringBuilder("RestRetryPolicy(regular=").append(regular).append(", aggressive=").append(aggressive).append(", timeUnit=").append(timeUnit).append(", backoffMultiplier=").append(backoffMultiplier).append(", maxRetries="), maxRetries, ')');
    }
}
