package unnamed

/**
 * One-off effects that the data consents screen carries out.
 */
sealed class ConsentsEffect

/** The flow is over: the screen leaves. */
object NavigateNext : ConsentsEffect()

/** The edit flow goes on with the rejected consents. */
object ContinueRequested : ConsentsEffect()

data class OpenHelpArticle(val url: String, val title: String) : ConsentsEffect()
