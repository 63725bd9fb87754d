/*
 * Deprecated type joining Parcelable and Resource, adding no members of its own.
 */
package com.ua.zenvenix.actigraphysettings;

import android.os.Parcelable;

import com.ua.zenvenix.Resource;

@Deprecated
public interface ActigraphySettings extends Parcelable, Resource {
    
}
