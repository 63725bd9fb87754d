/*
 * Maps each LogLevel ordinal to a case number from 1 (VERBOSE) to 6 (FATAL), so a switch over
 * LogLevel can use fixed constants.
 */
package unnamed;

public abstract class LogLevelMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Any LogLevel constant not assigned below keeps the array default of 0.
        int[] mapping = new int[LogLevel.values().length];
        mapping[LogLevel.VERBOSE.ordinal()] = 1;
        mapping[LogLevel.DEBUG.ordinal()] = 2;
        mapping[LogLevel.INFO.ordinal()] = 3;
        mapping[LogLevel.WARN.ordinal()] = 4;
        mapping[LogLevel.ERROR.ordinal()] = 5;
        mapping[LogLevel.FATAL.ordinal()] = 6;
        $EnumSwitchMapping$0 = mapping;
    }
}
