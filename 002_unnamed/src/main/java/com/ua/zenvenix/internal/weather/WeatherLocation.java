/*
 * Marker for a weather location that can travel in an Android Parcel.
 */
package com.ua.zenvenix.internal.weather;

import android.os.Parcelable;

public interface WeatherLocation extends Parcelable {

}
