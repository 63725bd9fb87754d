/*
 * Two ordinal-indexed tables, filled once at class load, turn TriggerRule.Metric and
 * TriggerRule.Comparison constants into fixed case numbers that stay correct if the constants are
 * reordered.
 */
package unnamed;

public abstract class TriggerRuleSwitchMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;

    static {
        int[] metricMapping = new int[TriggerRule.Metric.values().length];
        // SESSION_TIME maps to 1 and TIME_SINCE_LAST_IN_APP to 2; other Metric constants keep 0.
        metricMapping[TriggerRule.Metric.SESSION_TIME.ordinal()] = 1;
        metricMapping[TriggerRule.Metric.TIME_SINCE_LAST_IN_APP.ordinal()] = 2;
        $EnumSwitchMapping$0 = metricMapping;
        int[] comparisonMapping = new int[TriggerRule.Comparison.values().length];
        // The six comparisons map to 1 through 6 in the order listed.
        comparisonMapping[TriggerRule.Comparison.LESS_THAN.ordinal()] = 1;
        comparisonMapping[TriggerRule.Comparison.LESS_THAN_OR_EQUAL_TO.ordinal()] = 2;
        comparisonMapping[TriggerRule.Comparison.GREATER_THAN.ordinal()] = 3;
        comparisonMapping[TriggerRule.Comparison.GREATER_THAN_OR_EQUAL_TO.ordinal()] = 4;
        comparisonMapping[TriggerRule.Comparison.EQUAL_TO.ordinal()] = 5;
        comparisonMapping[TriggerRule.Comparison.NOT_EQUAL_TO.ordinal()] = 6;
        $EnumSwitchMapping$1 = comparisonMapping;
    }
}
