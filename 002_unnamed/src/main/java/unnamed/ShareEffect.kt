package unnamed

/** One-off instructions from a share view model to its screen. */
sealed interface ShareEffect

object CloseEffect : ShareEffect

object ShowFallbackEffect : ShareEffect

data class RequestPageEffect(val index: Int) : ShareEffect
