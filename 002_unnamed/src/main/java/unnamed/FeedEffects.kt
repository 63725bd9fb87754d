/*
 * Data classes carry the feed row involved and, where needed, its list position, while objects are
 * fixed messages with no payload.
 */
package unnamed

/** One-off requests from the feed's view model to its fragment. */
sealed interface FeedEffect

/**
 * Both flags default to false, so OpenWorkoutDetailEffect(item, 3) asks for row 3's details with
 * neither comment flag set.
 */
data class OpenWorkoutDetailEffect(
    val item: FeedStoryItem,
    val position: Int,
    val showCreateComment: Boolean = false,
    val focusOnComments: Boolean = false
) : FeedEffect

data class OpenStoryDetailEffect(val item: FeedStoryItem, val position: Int, val showCreateComment: Boolean = false) : FeedEffect

data class OpenGroupChallengeEffect(val item: FeedStoryItem) : FeedEffect

data class OpenPhotoViewerEffect(val item: FeedStoryItem, val position: Int) : FeedEffect

data class OpenProfileEffect(val item: FeedStoryItem) : FeedEffect

data class OpenLikeSummaryEffect(val item: FeedStoryItem) : FeedEffect

object OpenFriendSearchEffect : FeedEffect

data class ShareStoryEffect(val item: FeedStoryItem) : FeedEffect

data class ShowStoryOptionsEffect(val item: FeedStoryItem, val position: Int) : FeedEffect

data class ShowPrivacyPickerEffect(val item: FeedStoryItem, val position: Int) : FeedEffect

object ShowPrivacyErrorEffect : FeedEffect

data class ViewRoutineEffect(val item: FeedStoryItem) : FeedEffect

/**
 * Unlike the others, this carries an edit target rather than a feed row.
 */
data class OpenWorkoutEditEffect(val editRequest: WorkoutEditTarget) : FeedEffect

/**
 * This effect and the two below take no payload, so each is a single shared instance.
 */
object ShowRoutineSavedEffect : FeedEffect

object ShowRoutineSaveErrorEffect : FeedEffect

object ShowDeleteWorkoutErrorEffect : FeedEffect

/** An effect the fragment has nothing to do for (a tap on a row that opens nothing). */
data class IgnoredFeedEffect(val position: Int) : FeedEffect
