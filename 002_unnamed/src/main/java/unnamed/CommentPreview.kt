package unnamed

/** What a feed card says about a story's comments. */
data class CommentPreview(val commentCount: Int)
