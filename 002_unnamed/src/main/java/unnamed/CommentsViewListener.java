package unnamed;

import android.widget.ImageView;

import com.ua.zenvenix.activitystory.ActivityStoryActor;

/**
 * What the comments list (CommentsViewNew) asks of its owner: a commenter's profile photo, and the scroll once all comments show.
 */
public interface CommentsViewListener {
    void updateProfilePhoto(ImageView imageView, ActivityStoryActor activityStoryActor);

    void updateScrollPosition(boolean z);
}
