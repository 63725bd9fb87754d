/*
 * A marker type for goal criteria; every implementation must be Parcelable.
 */
package com.ua.zenvenix.internal.usergoal;

import android.os.Parcelable;

public interface UserGoalCriteria extends Parcelable{

}
