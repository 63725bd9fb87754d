/*
 * Action that carries the feed story whose workout is to be deleted.
 */
package unnamed

data class DeleteWorkoutAction(val story: FeedStoryItem): Action() {
    /**
     * Prints as DeleteWorkout rather than the class name.
     */
    override fun toString(): String = "DeleteWorkout(story=$story)"
}
