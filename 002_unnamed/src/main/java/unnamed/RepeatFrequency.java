package unnamed;

/**
 * How often a recurring training plan repeats.
 */
public enum RepeatFrequency {
    ONCE,
    WEEKLY,
    BI_WEEKLY
}
