package unnamed

/** What the user does on the challenge share screen. */
sealed interface ChallengeShareEvent

data class SectionScrolled(val index: Int) : ChallengeShareEvent, ShareEvent

data class PageRequested(val index: Int) : ChallengeShareEvent

object ShareClicked : ChallengeShareEvent, ShareEvent

object DismissClicked : ChallengeShareEvent

object BackPressed : ChallengeShareEvent
