package com.ua.zenvenix.activitystory;

import com.ua.zenvenix.Entity;
import com.ua.zenvenix.EntityRef;

import java.util.Date;

/**
 * A story of the activity feed: who did what, told by the API.
 */
public interface ActivityStory extends Entity<EntityRef<ActivityStory>> {

    int getLikeCount();

    int getCommentCount();

    /**
     * The story's photos and other attachments.
     */
    int getAttachmentCount();

    Date getPublishedTime();

    /** What the story is about (a workout ...). */
    ActivityStoryObject getObject();
}
