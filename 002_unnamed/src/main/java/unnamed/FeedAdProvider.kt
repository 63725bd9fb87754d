package unnamed

import javax.inject.Inject

/** Ads between feed cards; the feed's plain list shows none, so it has no members yet. */
class FeedAdProvider @Inject constructor()
