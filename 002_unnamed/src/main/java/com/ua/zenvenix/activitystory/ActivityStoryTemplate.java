package com.ua.zenvenix.activitystory;

import android.os.Parcelable;

/**
 * The title, subtitle and message templates an activity story is shown with.
 */
public interface ActivityStoryTemplate extends Parcelable {
}
