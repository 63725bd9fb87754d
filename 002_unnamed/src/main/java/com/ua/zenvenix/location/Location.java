package com.ua.zenvenix.location;

import android.os.Parcelable;

/**
 * A place given by its locality (town), region and country, as a user's hometown or a place.
 */
public interface Location extends Parcelable {

    String getCountry();

    String getRegion();

    String getLocality();
}
