package unnamed

import javax.inject.Inject

/** The images of feed cards; the feed's plain list draws none, so it has no members yet. */
class FeedCardImagery @Inject constructor()
