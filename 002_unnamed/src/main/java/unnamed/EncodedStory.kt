/*
 * Pairs a story JSON string with an actor photos JSON string that may be null.
 */
package unnamed

data class EncodedStory(
  val storyJson: String,
  val actorPhotosJson: String?,
)
