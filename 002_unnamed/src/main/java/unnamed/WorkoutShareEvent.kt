package unnamed

import android.graphics.Bitmap

/** What the user (or the screen) does on the original share screen. */
sealed interface WorkoutShareEvent {
    data class LoadShareMedia(val downloadUrl: String) : WorkoutShareEvent

    data class ShareImageSnapshotReady(val option: ShareOption, val snapshot: Bitmap?, val isStyleApplied: Boolean) : WorkoutShareEvent

    object ShareFailed : WorkoutShareEvent

    object PrivacyConfirmed : WorkoutShareEvent

    object PrivacyDenied : WorkoutShareEvent

    object PrivacyDismissed : WorkoutShareEvent

    object ShareFeedbackTapped : WorkoutShareEvent

    object PremiumUpsellTapped : WorkoutShareEvent

    object UpgradeTapped : WorkoutShareEvent

    data class OptionSelected(val option: ShareOption) : WorkoutShareEvent

    data class CurrentPageChanged(val page: Int) : WorkoutShareEvent
}

/** A photo picked for the share: it becomes the first photo page. */
data class PhotoUriEvent(val uri: String) : WorkoutShareEvent

/** One-shot effects of the original share screen. */
sealed interface WorkoutShareUiEvent {
    object ShareErrorUnknownError : WorkoutShareUiEvent

    object ShareFeedbackRequested : WorkoutShareUiEvent

    object PremiumUpsellRequested : WorkoutShareUiEvent

    object RequestPrivacyDialog : WorkoutShareUiEvent

    data class LaunchShareIntent(val uri: String, val packageName: String?) : WorkoutShareUiEvent

    data class ShareImageSnapshotRequested(val option: ShareOption, val isStyleApplied: Boolean) : WorkoutShareUiEvent

    data class CopyShareLink(val link: String) : WorkoutShareUiEvent

    data class LaunchShareLink(val link: String, val packageName: String?) : WorkoutShareUiEvent
}
