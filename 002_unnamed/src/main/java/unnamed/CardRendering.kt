/*
 * Wraps a ChallengeShareCard as a Rendering, printed as Rendering(card=…).
 */
package unnamed

data class CardRendering(val card: ChallengeShareCard) : Rendering {
    override fun toString(): String = "Rendering(card=$card)"
}
