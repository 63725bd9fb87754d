package unnamed

/** One-off instructions from a share view model to its screen. */
sealed interface ShareEffect

object CloseEffect : ShareEffect

object ShowFallbackEffect : ShareEffect

data class RequestPageEffect(val index: Int) : ShareEffect

/** A card was written to [uri]: the screen hands it to the share sheet. */
data class ShareCardEffect(val uri: String, val imageKey: String) : ShareEffect

/** The selected page still needs a photo: the screen offers the photo picker. */
object ShowPhotoPrompt : ShareEffect

object OpenPhotoPicker : ShareEffect

class ShareFailed : ShareEffect

/** The share content could not be loaded. */
object LoadFailed : ShareEffect

/** A workout card was written to [file] (a content URI): the screen shares it with [title] and the workout's [url]. */
data class WriteFile(val file: String, val title: String?, val url: String?) : ShareEffect
