/*
 * Parcelable goal metric type; UserGoalMetricAdapter maps its JSON to UserGoalMetricImpl.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcelable;

public interface UserGoalMetric extends Parcelable {
}
