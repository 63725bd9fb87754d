/*
 * Privacy update that names a removed story by its id.
 */
package unnamed

internal data class StoryRemoved(
  val storyId: String,
) : PrivacyUpdate
