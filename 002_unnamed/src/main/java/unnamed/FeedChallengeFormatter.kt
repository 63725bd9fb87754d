package unnamed

import javax.inject.Inject

/** Challenge cards of the feed; the feed's plain list shows them as text, so it has no members yet. */
class FeedChallengeFormatter @Inject constructor()
