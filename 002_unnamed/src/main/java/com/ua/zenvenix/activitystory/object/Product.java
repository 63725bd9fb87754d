package com.ua.zenvenix.activitystory.object;

import android.os.Parcelable;

/**
 * A product that an activity story shows.
 */
public interface Product extends Parcelable {
}
