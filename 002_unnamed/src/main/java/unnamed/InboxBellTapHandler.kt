/*
 * Handles a tap on the inbox bell as a suspend function that takes a coroutine scope. The byte
 * mode picks the path. Mode 0 counts the unread notifications, sends an analytics event with that
 * count, then emits Unit to the view model's uiState. Any other mode asks the repository to
 * simulate a new notification. Both paths cast the repository to NotificationInboxRepositoryImpl,
 * so any other repository type throws ClassCastException.
 */
package unnamed

import com.pelritor.notificationinbox.data.NotificationInboxRepositoryImpl
import com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

internal class InboxBellTapHandler(
    private val viewModel: InboxBellViewModel,
    private val mode: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode.toInt()) {
            0 -> {
                // 1. Get the current unread notifications
                val unread =
                    (viewModel.inboxRepository as NotificationInboxRepositoryImpl)
                        .observeNotifications()
                        .first()
                        .count { it.read == NotificationReadStatus.UNREAD }

                // 2. Track event
                viewModel.analytics.trackEvent(
                    "notification_inbox_tapped",
                    mapOf("unread_notifications" to unread),
                )

                // 3. Emit the tap event
                viewModel.uiState.tryEmit(Unit)
            }
            else -> {
                (viewModel.inboxRepository as NotificationInboxRepositoryImpl).simulateNewNotification(
                    false,
                )
            }
        }
    }
}
