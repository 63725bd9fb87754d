/*
 * Builds two lookup tables when the class loads, turning enum ordinals into small case numbers for
 * switch statements. One table covers DatapointTypeEnum and the other AggregationType, and any
 * constant not listed keeps case 0.
 */
package unnamed;

import io.uacf.studio.datapoint.base.DatapointTypeEnum;

public abstract class DatapointSwitchMappings {

    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        // Sized to the enum's full constant count. Each try fills one entry, and a
        // NoSuchFieldError for a constant missing at run time is swallowed so the remaining
        // entries still load.
        int[] valueTypeMapping = new int[DatapointTypeEnum.values().length];
        try {
            valueTypeMapping[DatapointTypeEnum.FLOAT32.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypeMapping[DatapointTypeEnum.INT32.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypeMapping[DatapointTypeEnum.FLOAT64.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            valueTypeMapping[DatapointTypeEnum.TIME.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = valueTypeMapping;
        // Maps LAST to 1, MAX to 2, MIN to 3, AVG to 4 and SUM to 5; a switch reads
        // aggregationMapping[value.ordinal()].
        int[] aggregationMapping = new int[AggregationType.values().length];
        try {
            aggregationMapping[AggregationType.LAST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            aggregationMapping[AggregationType.MAX.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            aggregationMapping[AggregationType.MIN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            aggregationMapping[AggregationType.AVG.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            aggregationMapping[AggregationType.SUM.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = aggregationMapping;
    }
}
