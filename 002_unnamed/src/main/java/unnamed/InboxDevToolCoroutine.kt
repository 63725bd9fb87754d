package unnamed

import com.pelritor.notificationinbox.data.InboxDebugRepositoryImpl
import com.pelritor.notificationinbox.presentation.devtool.NotificationInboxDevToolViewModel

/**
 * kind selects which repository task is queued; any value other than 0 takes the second branch.
 */
class InboxDevToolCoroutine(private val model: NotificationInboxDevToolViewModel, val kind: Byte) : suspend (List<Any?>) -> Unit {
    override suspend fun invoke(value: List<Any?>) {
        when (this.kind.toInt()) {
            0 -> {
                val impl = NotificationInboxDevToolViewModel.getInboxDebugRepository(model) as InboxDebugRepositoryImpl
                // The received list is handed to the task unchanged; the cast fails if the
                // repository is another implementation.
                impl.execute(ScopedTask(impl, value, null, 4.toByte()))
            }

            else -> {
                val impl = NotificationInboxDevToolViewModel.getInboxDebugRepository(model) as InboxDebugRepositoryImpl
                impl.execute(ScopedAction(impl, value, null, 25.toByte()))
            }
        }
    }
}
