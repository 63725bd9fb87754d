package com.ua.zenvenix.activitystory.object;

import android.os.Parcelable;

/**
 * A product's rating.
 */
public interface Rating extends Parcelable {
}
