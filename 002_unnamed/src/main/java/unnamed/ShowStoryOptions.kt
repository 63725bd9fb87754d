/*
 * Story action carrying a story together with an integer position.
 */
package unnamed

data class ShowStoryOptions(val story: Story, val position: Int) : StoryAction
