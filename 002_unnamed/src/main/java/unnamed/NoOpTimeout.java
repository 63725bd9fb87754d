/*
 * Timeout that never expires: setting a deadline or a timeout changes nothing and returns this
 * same instance.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class NoOpTimeout extends Timeout {
    @Override
    public final Timeout deadlineNanoTime(long j) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final Timeout timeout(long j, TimeUnit timeUnit) {
        // A null unit still throws here.
        timeUnit.getClass();
        return this;
    }
}
