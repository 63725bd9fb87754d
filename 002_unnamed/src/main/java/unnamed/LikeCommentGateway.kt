package unnamed

import kotlinx.coroutines.flow.Flow

/** Likes and comments made on a story; each one signals that the story shown should be read again. */
interface LikeCommentGateway {
    val storyRefreshSignal: Flow<Unit>
}
