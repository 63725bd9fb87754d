/*
 * Report action that carries one StoryEvent as its comment value.
 */
package unnamed

data class CommentLongPressed(val comment: StoryEvent) : ReportAction
