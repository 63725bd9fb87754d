/*
 * Wires the dev tool layout to its view model and redraws the whole screen from every InboxState.
 * Clicks call the view model. The view model's state flow is collected while the activity is at
 * least started and each value goes to render, so every change comes back as a full redraw,
 * including a selection toggled by a row tap. The action buttons are kept as one list so render
 * can switch them on and off together.
 */
package com.pelritor.notificationinbox.presentation.devtool

import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.velvadex.android.R
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.launch
import unnamed.InboxState
import unnamed.NotificationFilterAction

/**
 * The dev tool's screen in plain views: a refresh button, the actions on the selected notifications (delete, expire,
 * clear the selection, set PENDING/UNREAD/READ), the inbox's status line and one row a stored notification; a tap on
 * a row selects it or lets it go.
 */
fun setNotificationInboxDevToolContent(activity: AppCompatActivity, viewModel: NotificationInboxDevToolViewModel) {
    activity.setContentView(R.layout.notification_inbox_dev_tool)
    val refresh = activity.findViewById<Button>(R.id.inbox_dev_tool_refresh)!!
    val status = activity.findViewById<TextView>(R.id.inbox_dev_tool_status)!!
    val list = activity.findViewById<LinearLayout>(R.id.inbox_dev_tool_list)!!
    refresh.setOnClickListener { viewModel.refresh() }
    // Each pair binds a button id to a call; map returns the found buttons in this order, and an
    // id missing from the layout throws at the !!.
    val actions = listOf<Pair<Int, () -> Any?>>(
        R.id.inbox_dev_tool_delete to viewModel::deleteSelected,
        R.id.inbox_dev_tool_expire to viewModel::expireSelected,
        R.id.inbox_dev_tool_clear_selection to viewModel::clearSelection,
        // The status buttons' actions: 0 sets PENDING, 1 UNREAD, 2 READ.
        R.id.inbox_dev_tool_pending to NotificationFilterAction(viewModel, 0),
        R.id.inbox_dev_tool_unread to NotificationFilterAction(viewModel, 1),
        R.id.inbox_dev_tool_read to NotificationFilterAction(viewModel, 2),
    ).map { (id, action) -> activity.findViewById<Button>(id)!!.apply { setOnClickListener { action() } } }
    activity.lifecycleScope.launch {
        // Collection stops when the activity stops and starts again on the next start; the state
        // flow then gives its current value at once, so the screen is redrawn on return.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collect { state -> render(activity, viewModel, state, refresh, actions, status, list) }
        }
    }
}

private fun render(
    activity: AppCompatActivity,
    viewModel: NotificationInboxDevToolViewModel,
    state: InboxState,
    refresh: Button,
    actions: List<Button>,
    status: TextView,
    list: LinearLayout,
) {
    refresh.isEnabled = !state.isRefreshing
    // The actions work only on the selection, so with no id selected they are all off.
    actions.forEach { it.isEnabled = state.selectedIds.isNotEmpty() }
    status.text = state.message ?: when {
        state.isRefreshing -> activity.getString(R.string.inbox_dev_tool_refreshing)
        else -> state.settings.lastRefreshedAt?.let {
            // lastRefreshedAt is read as epoch milliseconds and shown in the default locale's date
            // and time format.
            activity.getString(R.string.inbox_dev_tool_last_refresh, DateFormat.getDateTimeInstance().format(Date(it)))
        } ?: activity.getString(R.string.inbox_dev_tool_never_refreshed)
    }
    // Rows are rebuilt from scratch on each state, so rows of removed notifications never linger.
    list.removeAllViews()
    val inflater = LayoutInflater.from(activity)
    state.items.forEach { item ->
        val row = inflater.inflate(R.layout.notification_inbox_dev_tool_item, list, false) as TextView
        row.text = activity.getString(R.string.inbox_dev_tool_item, item.read.name, item.bodyText ?: item.id)
        row.isActivated = item.id in state.selectedIds
        row.setOnClickListener { viewModel.toggleSelection(item.id) }
        list.addView(row)
    }
}
