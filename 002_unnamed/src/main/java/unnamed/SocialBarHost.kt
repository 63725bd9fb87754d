package unnamed

import android.content.Context
import android.view.View
import com.ua.zenvenix.activitystory.ActivityStory

/** Makes and updates the story's like/comment/share bar, a view of the app's own. */
interface SocialBarHost {
    fun createView(context: Context, story: ActivityStory?, callbacks: SocialBarCallbacks): View

    /** True when the bar used the back press itself (for example to close its comment box). */
    fun onBackPressed(view: View): Boolean

    fun updateStory(view: View, story: ActivityStory?)
}

/** What the social bar reports back to the screen that hosts it. */
class SocialBarCallbacks(
    val onLike: () -> Unit,
    val onUnlike: () -> Unit,
    val onCommentClicked: () -> Unit,
    val onStoryCommented: (String) -> Unit,
    val onStoryShared: () -> Unit,
    val onPrivacyError: () -> Unit,
    val onBackPressed: () -> Unit,
)
