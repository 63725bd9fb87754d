package unnamed

import com.ua.zenvenix.activitystory.ActivityStory

/** Opens the workout share screen for a story; [sourceKey] names the screen it came from. */
interface PhotoShareLauncher {
    fun launch(story: ActivityStory, sourceKey: String)
}
