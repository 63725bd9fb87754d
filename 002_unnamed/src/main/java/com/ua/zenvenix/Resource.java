package com.ua.zenvenix;

import android.os.Parcelable;

/**
 * Anything the web API sends or takes, with the reference it is fetched by.
 */
public interface Resource extends Parcelable {
    Reference getRef();
}
