/*
 * Holds either an outcome value or a clock source, never both and never neither. Construction
 * fails through Checks.require when that rule is broken.
 */
package unnamed;

public final class ExclusiveSelector {

    public final OutcomeValue primary;

    public final ClockSource secondary;

    public ExclusiveSelector(OutcomeValue outcomeValue, DefaultClockSource defaultClock, int mask) {
        // Mask bit 1 drops the outcome value and bit 2 drops the clock. For example, mask 1 keeps
        // only the clock, while mask 3 drops both and fails.
        this((mask & 1) != 0 ? null : outcomeValue, (mask & 2) != 0 ? null : defaultClock);
    }

    public ExclusiveSelector(OutcomeValue outcomeValue, ClockSource clock) {
        this.primary = outcomeValue;
        this.secondary = clock;

        // Exactly one of the two must be set.
        if ((clock != null) == (outcomeValue != null)) {
            Checks.require("Failed requirement.");
            throw null;
        }
    }
}
