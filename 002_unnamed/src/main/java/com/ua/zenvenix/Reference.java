package com.ua.zenvenix;

import android.os.Parcelable;

/**
 * Points at a resource of the web API: its id, and the href it is fetched from.
 */
public interface Reference extends Parcelable {
    String getId();

    String getHref();
}
