/*
 * Pairs a MembershipState headline with the content it introduces.
 */
package unnamed

data class ChallengeShareInput(
        val headline: MembershipState,
        val content: ChallengeShareContent,
)
