package unnamed

/** One-off instructions from a share view model to its screen. */
sealed interface ShareEffect

object CloseEffect : ShareEffect

object ShowFallbackEffect : ShareEffect

data class RequestPageEffect(val index: Int) : ShareEffect

/** A card was written to [uri]: the screen hands it to the share sheet. */
data class ShareCardEffect(val uri: String, val imageKey: String) : ShareEffect
