package unnamed

/**
 * Action requesting deletion of a story; toString drops the Action suffix.
 */
data class DeleteWorkoutAction(val story: Story): Action {
    override fun toString(): String = "DeleteWorkout(story=$story)"
}
