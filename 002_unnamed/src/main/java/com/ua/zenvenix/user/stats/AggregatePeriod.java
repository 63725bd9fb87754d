package com.ua.zenvenix.user.stats;

import android.os.Parcelable;

/**
 * The period a user's aggregated stats cover.
 */
public interface AggregatePeriod extends Parcelable {
}
