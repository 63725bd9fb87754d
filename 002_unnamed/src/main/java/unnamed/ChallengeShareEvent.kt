package unnamed

/** What the user does on the challenge share screen. */
sealed interface ChallengeShareEvent

data class SectionScrolled(val index: Int) : ChallengeShareEvent

data class PageRequested(val index: Int) : ChallengeShareEvent

object ShareClicked : ChallengeShareEvent

object DismissClicked : ChallengeShareEvent

object BackPressed : ChallengeShareEvent
