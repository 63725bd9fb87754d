package com.ua.zenvenix.activitystory;

import android.os.Parcelable;

/**
 * A group leaderboard carried by an activity story.
 */
public interface ActivityStoryGroupLeaderboard extends Parcelable {
}
