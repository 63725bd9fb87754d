package com.ua.zenvenix.activitystory.object;

import android.os.Parcelable;

/**
 * A product's price range.
 */
public interface PriceRange extends Parcelable {
}
