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
            viewModel.analyticsTracker.track(
                "notification_tapped",
                NotificationEvents.tapProperties(notification, position, viewModel.tabNameFor(notification))
            )
        } else {
            viewModel.deleteNotificationUseCase(notificationId)
            val properties = buildMap<String, Any?> {
                // Position is zero-based here and reported one-based.
                put("notification_position", position + 1)
                put("notification_link", notification.link)
                put("notification_copy", notification.copy)
                val category = notification.attributes["notification_category"]
                // The category key is added only when the attribute exists, not as a null value.
                if (category != null) {
                    put("notification_category", category)
                }
            }
            viewModel.analyticsTracker.track("notification_deleted", properties)
        }
    }
}
