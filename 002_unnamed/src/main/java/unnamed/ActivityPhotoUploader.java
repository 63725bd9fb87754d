/*
 * Suspending contract for adding a photo to an activity story, with a flow that reports upload
 * events.
 */
package unnamed;

import com.ua.zenvenix.activitystory.ActivityStory;

public interface ActivityPhotoUploader {
    Object addPhoto(String str, ActivityStory activityStory, String str2, Continuation continuation);

    Flow2 getUploadEvents();
}
