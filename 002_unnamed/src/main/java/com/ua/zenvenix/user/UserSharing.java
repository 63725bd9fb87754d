/*
 * Marks user sharing data as something Android parcels can carry.
 */
package com.ua.zenvenix.user;

import android.os.Parcelable;

public interface UserSharing extends Parcelable {
}
