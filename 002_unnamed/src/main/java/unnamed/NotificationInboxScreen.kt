package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelritor.notificationinbox.presentation.inbox.NotificationInboxViewModel
import com.velvadex.android.R

/**
 * The notification inbox (NotificationInboxFragment's content): its notifications' texts, newest as the view model
 * lists them, a tap on one telling the view model (which marks it read and opens its link); an empty inbox says so,
 * with the view model's message, else [emptyMessage], else the screen's own.
 */
@Composable
fun NotificationInboxScreen(viewModel: NotificationInboxViewModel, emptyMessage: String?) {
    val state by viewModel.uiState().collectAsState()
    val inbox = (state as? InboxUiState.Success)?.inbox ?: return
    Column(modifier = Modifier.fillMaxWidth()) {
        when (inbox) {
            is InboxListState.Empty -> Text(
                text = inbox.message ?: emptyMessage ?: stringResource(R.string.notification_inbox_empty),
                modifier = Modifier.padding(16.dp),
            )
            is InboxListState.HasData -> inbox.items.forEachIndexed { position, notification ->
                Text(
                    text = notification.bodyText.orEmpty(),
                    modifier = Modifier.fillMaxWidth()
                        .clickable { viewModel.onEvent(TapNotification(notification, position)) }
                        .padding(16.dp),
                )
            }
        }
    }
}
