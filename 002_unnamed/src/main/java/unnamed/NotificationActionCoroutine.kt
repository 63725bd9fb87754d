package unnamed

import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel

// Suspend body of the delete (isTap = false) and tap (isTap = true) actions of NotificationInboxViewModel
class NotificationActionCoroutine(
    private val isTap: Boolean,
    private val viewModel: NotificationInboxViewModel,
    private val notificationId: String,
    private val notification: InboxNotification,
    private val position: Int,
) {
    suspend operator fun invoke(): Unit = invokeSuspend()

    suspend fun invokeSuspend() {
        if (isTap) {
            viewModel.tapNotificationUseCase(notificationId)
            // add returns true only the first time an id is seen, so first-tap tracking fires once
            // per id per view model.
            if (viewModel.tappedNotificationIds.add(notificationId)) {
                viewModel.trackFirstTap(notification, position)
            }
            viewModel.analyticsTracker.trackEvent("notification_tapped", properties())
        } else {
            viewModel.deleteNotificationUseCase(notificationId)
            viewModel.analyticsTracker.trackEvent("notification_deleted", properties())
        }
    }

    private fun properties(): Map<String, Any> =
        buildMap<String, Any> {
                // Position is zero-based here and reported one-based.
                put("notification_position", position + 1)
                // The link, copy and category keys are added only when the notification has them, not as null values.
                notification.bodyLink?.let { put("notification_link", it) }
                notification.bodyText?.let { put("notification_copy", it) }
                val category = notification.category
                if (category != null) {
                    put("notification_category", category)
                }
            }
}
