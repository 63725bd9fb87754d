/*
 * Workout template field type that must also be passable through an Android Parcel.
 */
package com.ua.zenvenix.internal.workout.template;

import android.os.Parcelable;

public interface Field extends Parcelable{
}
