/*
 * Builds two lookup tables indexed by enum ordinal. They turn TargetMetric and FieldDataType
 * constants into small fixed case keys from 1 to 5.
 */
package unnamed;

public abstract class EnumMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // The table is sized to the enum's constant count at run time, so every ordinal has a
        // slot; constants not assigned below keep the default 0.
        int[] metricMapping = new int[TargetMetric.values().length];
        // Each assignment is wrapped separately. A constant absent at run time raises
        // NoSuchFieldError, which leaves only its own slot at 0 while the remaining mappings are
        // still filled.
        try {
            metricMapping[TargetMetric.ACTIVE_TIME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            metricMapping[TargetMetric.DISTANCE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            metricMapping[TargetMetric.SPEED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            metricMapping[TargetMetric.REPETITIONS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            metricMapping[TargetMetric.LOAD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = metricMapping;
        int[] dataTypeMapping = new int[FieldDataType.values().length];
        try {
            dataTypeMapping[FieldDataType.FLOAT32.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypeMapping[FieldDataType.FLOAT64.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypeMapping[FieldDataType.INT32.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypeMapping[FieldDataType.STRING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            dataTypeMapping[FieldDataType.BOOL.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = dataTypeMapping;
    }
}
