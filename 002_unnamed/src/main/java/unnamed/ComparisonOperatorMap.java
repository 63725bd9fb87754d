/*
 * Gives each FilterCondition.Operator a case number from 1 to 9 in an array indexed by the
 * operator's ordinal, so a switch over operators can jump on a plain int. The table is filled
 * once, in the static initializer.
 */
package unnamed;

public abstract class ComparisonOperatorMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to all operators, so any operator not assigned below keeps 0.
        int[] mapping = new int[FilterCondition.Operator.values().length];
        mapping[FilterCondition.Operator.EQUAL_TO.ordinal()] = 1;
        mapping[FilterCondition.Operator.NOT_EQUAL_TO.ordinal()] = 2;
        mapping[FilterCondition.Operator.EXISTS.ordinal()] = 3;
        mapping[FilterCondition.Operator.CONTAINS.ordinal()] = 4;
        mapping[FilterCondition.Operator.NOT_EXISTS.ordinal()] = 5;
        mapping[FilterCondition.Operator.LESS_THAN.ordinal()] = 6;
        mapping[FilterCondition.Operator.GREATER_THAN.ordinal()] = 7;
        mapping[FilterCondition.Operator.LESS_THAN_OR_EQUAL_TO.ordinal()] = 8;
        mapping[FilterCondition.Operator.GREATER_THAN_OR_EQUAL_TO.ordinal()] = 9;
        $EnumSwitchMapping$0 = mapping;
    }
}
