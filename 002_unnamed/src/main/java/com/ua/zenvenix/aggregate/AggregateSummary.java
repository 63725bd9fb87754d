package com.ua.zenvenix.aggregate;

import android.os.Parcelable;

/**
 * Totals of an aggregate.
 */
public interface AggregateSummary extends Parcelable {
}
