package com.ua.zenvenix.datapoint;

import android.os.Parcelable;

/**
 * <p>The values of {@link DataField}s. The data
 * has a date and time associated with it.</p>
 */
@Deprecated
public interface DataPoint extends Parcelable {
}
