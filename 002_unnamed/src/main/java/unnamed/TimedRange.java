/*
 * Passes the duration in milliseconds, tab index and animation flag unchanged to TimedRangeBase,
 * and adds the CountConfig type.
 */
package unnamed;

public final class TimedRange extends TimedRangeBase implements CountConfig {
    public TimedRange(long durationMs, int tabIndex, boolean enableSwitchAnimation) {
        super(durationMs, tabIndex, enableSwitchAnimation);
    }
}
