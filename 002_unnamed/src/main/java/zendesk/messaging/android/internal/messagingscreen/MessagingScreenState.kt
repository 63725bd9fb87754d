/*
 * Models the messaging screen as idle, loading, failed with a throwable, or showing a screen that
 * may be flagged as opened from a push notification.
 */
package zendesk.messaging.android.internal.messagingscreen

sealed interface MessagingScreenState {
    data class Success(
        val isPushNotification: Boolean = false,
        val screen: MessagingFragmentScreen
    ) : MessagingScreenState

    data class Error(val error: Throwable) : MessagingScreenState
    data object Loading : MessagingScreenState
    data object Idle : MessagingScreenState
}
