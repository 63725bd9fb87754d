package com.ua.zenvenix.route;

import android.os.Parcelable;

/**
 * A point on a route.
 */
public interface Point extends Parcelable {
}
