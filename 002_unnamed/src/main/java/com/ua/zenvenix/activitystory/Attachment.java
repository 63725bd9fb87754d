package com.ua.zenvenix.activitystory;

import android.os.Parcelable;

/**
 * A photo or video attached to an activity story.
 */
public interface Attachment extends Parcelable {
}
