package unnamed

import android.content.Context
import com.ua.zenvenix.activitystory.ActivityStoryUserActor
import com.ua.zenvenix.activitystory.`object`.ActivityStoryCommentObjectImpl
import com.ua.zenvenix.workout.WorkoutImpl
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The text of a feed card: the story's title and message (their templates filled from the story),
 * else the text it posts, else its workout's name, else its author's name; a local workout shows its name.
 */
class FeedCardTextFormatter @Inject constructor(@ApplicationContext private val context: Context) {

    fun text(item: FeedStoryItem): String {
        val story = item.story
            ?: return (item.workout as WorkoutImpl?)?.getName().orEmpty()
        val template = story.getTemplate()
        val lines = listOfNotNull(template?.getTitle(), template?.getMessage(),
            (story.getObject() as? ActivityStoryCommentObjectImpl)?.getText())
            .filter { it.isNotBlank() }
        return lines.joinToString("\n").ifEmpty {
            (item.workout as WorkoutImpl?)?.getName()?.takeIf { it.isNotBlank() }
                ?: (story.getActor() as? ActivityStoryUserActor)?.getUserName().orEmpty()
        }
    }
}
