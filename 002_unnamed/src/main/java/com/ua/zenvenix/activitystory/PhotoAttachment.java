package com.ua.zenvenix.activitystory;

/**
 * A photo attached to an activity story.
 */
public interface PhotoAttachment extends Attachment {
    /** The photo's URL; null while it is not uploaded yet. */
    String getUrl();
}
