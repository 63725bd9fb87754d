/*
 * Turns the dev-tool view model's inbox debug repository into a suspending function over
 * notification ids, so one class can serve as either the delete or the expire action.
 */
package unnamed

import com.pelritor.notificationinbox.data.InboxDebugRepositoryImpl
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel

/**
 * kind selects which repository task runs: 0 deletes the listed notifications, any other value expires them.
 */
class InboxDevToolCoroutine(private val model: NotificationInboxDevToolViewModel, val kind: Byte) : suspend (List<String>) -> Unit {
    override suspend fun invoke(value: List<String>) {
        when (this.kind.toInt()) {
            0 -> {
                // The cast throws ClassCastException if the repository is any other
                // implementation.
                val impl = model.inboxDebugRepository as InboxDebugRepositoryImpl
                impl.deleteNotifications(value)
            }

            else -> {
                val impl = model.inboxDebugRepository as InboxDebugRepositoryImpl
                impl.expireNotifications(value)
            }
        }
    }
}
