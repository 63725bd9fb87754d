/*
 * Report action that carries the story event being reported.
 */
package unnamed

internal data class ReportComment(
    val comment: StoryEvent
) : ReportAction
