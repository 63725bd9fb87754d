/*
 * Each object or data class is one request from the feed's fragment. The data classes carry the
 * row involved and, where needed, its list position, so the view model can update that row.
 */
package unnamed

import com.pelritor.activityfeed.domain.model.FeedTab
import com.ua.zenvenix.activitystory.ActivityStoryImpl
import com.ua.zenvenix.privacy.Privacy

/** What the activity feed's fragment asks of its view model (DeleteWorkoutAction is beside). */
object RefreshFeedAction : Action()

object NavigationReselectedAction : Action()

data class SelectTabAction(val tab: FeedTab) : Action()

data class UpdateStoryAction(val story: ActivityStoryImpl) : Action()

data class RemoveStoryAction(val storyId: String) : Action()

data class ReportPostAction(val item: FeedStoryItem, val position: Int) : Action()

data class DeletePostAction(val item: FeedStoryItem, val position: Int) : Action()

data class EditWorkoutAction(val item: FeedStoryItem) : Action()

/**
 * Carries the privacy level chosen for the row at this position.
 */
data class UpdatePrivacyAction(val item: FeedStoryItem, val position: Int, val privacy: Privacy.PrivacyLevel) : Action()
