package com.ua.zenvenix.activitystory;

/**
 * A photo attached to an activity story.
 */
public interface PhotoAttachment extends Attachment {
    /** The photo's URL; null while it is not uploaded yet. */
    String getUrl();

    /** Where the photo's media is (pending, processing or ready). */
    Status getStatus();
}
