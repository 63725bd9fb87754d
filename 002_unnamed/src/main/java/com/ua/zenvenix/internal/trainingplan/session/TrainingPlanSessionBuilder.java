/*
 * Session builder type that can be written to an Android Parcel.
 */
package com.ua.zenvenix.internal.trainingplan.session;

import android.os.Parcelable;

public interface TrainingPlanSessionBuilder extends Parcelable {}
