/*
 * Parcelable type for one performance entry within goal progress.
 */
package com.ua.zenvenix.internal.usergoalprogress;

import android.os.Parcelable;

public interface UserGoalProgressPerformance extends Parcelable {
}
