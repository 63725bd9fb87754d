/*
 * Deprecated key type for data point fields, adding no members beyond Parcelable.
 */
package com.ua.zenvenix.datapoint;

import android.os.Parcelable;

@Deprecated
public interface DataField extends Parcelable {
}
