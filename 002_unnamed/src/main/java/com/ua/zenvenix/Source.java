package com.ua.zenvenix;

import android.os.Parcelable;

/**
 * Where an activity story came from (the app or site that posted it).
 */
public interface Source extends Parcelable {
}
