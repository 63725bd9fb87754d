package com.ua.zenvenix.activitystory;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

/**
 * A story of the activity feed: who did what, told by the API.
 */
public interface ActivityStory extends Entity<EntityRef<ActivityStory>> {
}
