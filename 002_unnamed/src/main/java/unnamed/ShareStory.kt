/*
 * ShareEvent data holder wrapping a single Story, compared by that story.
 */
package unnamed

data class ShareStory(val story: Story) : ShareEvent
