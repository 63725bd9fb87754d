package com.velvadex.android.activity.notifications.bridge

import android.view.Menu
import android.view.MenuItem
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.compositionContext
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import com.pelritor.notificationinbox.presentation.bell.InboxBellViewModel
import com.velvadex.android.R
import com.velvadex.android.activity.core.HostActivity
import com.velvadex.android.activity.notifications.NotificationInboxFragment
import javax.inject.Inject

/**
 * The inbox bell of the host's action bar, which the graph hands each base fragment (its inboxBellMenu
 * field): a screen that shows it (BaseFragment.showNotificationsMenuIcon) gets it as an action of its menu, drawn by
 * the bell's composables over the host's bell view model (renderBell, renderMenu).
 */
class InboxBellMenu @Inject constructor() {

    /** Adds the bell to the screen's menu, always shown in the action bar. */
    @OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
    fun addTo(menu: Menu, activity: HostActivity) {
        val model = ViewModelProvider(activity)[InboxBellViewModel::class.java]
        val item = menu.add(Menu.NONE, R.id.notification_inbox_bell, Menu.NONE, R.string.notifications)
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        item.actionView = ComposeView(activity).apply {
            // The action bar measures its action views before it attaches them: the bell composes in the host window's
            // recomposer (the one the window's other compose views find on its root), made here when none is yet.
            val root = activity.window.decorView
            setParentCompositionContext(root.compositionContext
                ?: root.createLifecycleAwareWindowRecomposer(lifecycle = activity.lifecycle).also { root.compositionContext = it })
            setContent {
                renderBell(model, activity)
                renderMenu(model, activity)
            }
        }
    }

    companion object {
        /** The bell, with the count of notifications not read yet; a tap tells the view model. */
        @JvmStatic
        @Composable
        fun renderBell(model: InboxBellViewModel, activity: HostActivity) {
            val unread by model.unreadCount.collectAsState()
            val description = stringResource(R.string.notifications)
            Text(
                text = if (unread > 0) "\uD83D\uDD14 $unread" else "\uD83D\uDD14",
                modifier = Modifier.semantics { contentDescription = description }
                    .clickable { model.onBellTapped() }
                    .padding(12.dp),
            )
        }

        /** Each tap of the bell (the view model's uiState) opens the notification inbox over the shown screen. */
        @JvmStatic
        @Composable
        fun renderMenu(model: InboxBellViewModel, activity: HostActivity) {
            LaunchedEffect(model) {
                model.uiState.collect { activity.show(NotificationInboxFragment::class.java, null) }
            }
        }
    }
}
