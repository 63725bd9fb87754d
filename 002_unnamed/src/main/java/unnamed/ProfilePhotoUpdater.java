package unnamed;

import android.widget.ImageView;

import com.ua.zenvenix.activitystory.ActivityStoryActor;

/**
 * Callbacks to refresh an actor's profile photo and pass a scroll flag.
 */
public interface ProfilePhotoUpdater {
    void updateProfilePhoto(ImageView imageView, ActivityStoryActor activityStoryActor);

    void updateScrollPosition(boolean z);
}
