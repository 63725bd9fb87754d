package com.ua.zenvenix.activitystory;

import android.os.Parcelable;

/**
 * A highlight shown on an activity story (such as a personal best).
 */
public interface ActivityStoryHighlight extends Parcelable {
}
