package com.ua.zenvenix.activitystory.object;

import android.os.Parcelable;

/**
 * A range of values on a product.
 */
public interface Range extends Parcelable {
}
