/*
 * Table from ExerciseMetric ordinal to a case number: LOAD is 1, DISTANCE 2, SPEED 3, and every
 * other metric 0.
 */
package unnamed;

public abstract class ExerciseMetricMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] is = new int[ExerciseMetric.values().length];
        // Each NoSuchFieldError catch lets class setup finish if that constant is absent at run
        // time, leaving its slot at 0.
        try {
            is[ExerciseMetric.LOAD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExerciseMetric.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[ExerciseMetric.SPEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = is;
    }
}
