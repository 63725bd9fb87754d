package unnamed;

import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.record.popups.content.ContentPriority;

/**
 * Content shown after a workout (rate the app, ...), queued by priority in PostWorkoutContentManager.
 */
public interface PostWorkoutContent {

    ContentPriority getPriority();

    void displayContent(HostActivity activity);
}
