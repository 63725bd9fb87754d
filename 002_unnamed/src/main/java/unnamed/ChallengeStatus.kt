package unnamed

/**
 * A valid status of a Challenge.
 */
sealed class ChallengeStatus(val rawValue: String) {
    /**
     * Defaults to true in every subtype. rawValue is fixed per subtype, so data class equality
     * within one status depends only on this flag.
     */
    abstract val includesBrandChallenges: Boolean

    /**
     * Currently running challenges
     */
    data class Active(override val includesBrandChallenges: Boolean = true) : ChallengeStatus("active")

    /**
     * Challenges that a user has completed
     */
    data class Completed(override val includesBrandChallenges: Boolean = true) : ChallengeStatus("completed")

    /**
     * Challenges that are featured or promoted in some way
     */
    data class Featured(override val includesBrandChallenges: Boolean = true) : ChallengeStatus("featured")

    /**
     * Challenges that a user has not yet joined, but been invited to join
     */
    data class Invited(override val includesBrandChallenges: Boolean = true) : ChallengeStatus("invited")

    /**
     * Challenges that a user has already joined
     */
    data class Joined(override val includesBrandChallenges: Boolean = true) : ChallengeStatus("joined")
}
