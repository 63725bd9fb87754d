/*
 * Static table from LogicalOperator ordinals to small case numbers: OR maps to 1, AND maps to 2,
 * and any other constant maps to 0.
 */
package com.ua.zenvenix.internal.usergoal;

import unnamed.LogicalOperator;

abstract class UserGoalOperationSwitchMap {
    // Switch indices for the criteria operations.
    static final int[] $SwitchMap$com$ua$sdk$internal$usergoal$UserGoalCriteriaBuilder$Operation = new int[LogicalOperator.values().length];

    static {
        try {
            // If the enum lacks this constant at run time, the access throws NoSuchFieldError;
            // catching it lets the class still load with that slot left at 0.
            $SwitchMap$com$ua$sdk$internal$usergoal$UserGoalCriteriaBuilder$Operation[LogicalOperator.OR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
            // ignore
        }
        try {
            $SwitchMap$com$ua$sdk$internal$usergoal$UserGoalCriteriaBuilder$Operation[LogicalOperator.AND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
            // ignore
        }
    }
}
