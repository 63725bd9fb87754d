package unnamed

/**
 * One spoken gait coaching message: the id of the message the coaching picked, its string
 * resource and the whole cadence change it names, if any.
 */
data class GaitFeedback(
    val feedbackId: String,
    val messageResId: Int,
    val messageArg: Int?
)
