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

/** The dev tool's screen in plain views: a refresh button, the inbox's status line and one row a stored notification. */
fun setNotificationInboxDevToolContent(activity: AppCompatActivity, viewModel: NotificationInboxDevToolViewModel) {
    activity.setContentView(R.layout.notification_inbox_dev_tool)
    val refresh = activity.findViewById<Button>(R.id.inbox_dev_tool_refresh)!!
    val status = activity.findViewById<TextView>(R.id.inbox_dev_tool_status)!!
    val list = activity.findViewById<LinearLayout>(R.id.inbox_dev_tool_list)!!
    refresh.setOnClickListener { viewModel.refresh() }
    activity.lifecycleScope.launch {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.state.collect { state -> render(activity, state, refresh, status, list) }
        }
    }
}

private fun render(activity: AppCompatActivity, state: InboxState, refresh: Button, status: TextView, list: LinearLayout) {
    refresh.isEnabled = !state.isRefreshing
    status.text = state.message ?: when {
        state.isRefreshing -> activity.getString(R.string.inbox_dev_tool_refreshing)
        else -> state.settings.lastRefreshedAt?.let {
            activity.getString(R.string.inbox_dev_tool_last_refresh, DateFormat.getDateTimeInstance().format(Date(it)))
        } ?: activity.getString(R.string.inbox_dev_tool_never_refreshed)
    }
    list.removeAllViews()
    val inflater = LayoutInflater.from(activity)
    state.items.forEach { item ->
        val row = inflater.inflate(R.layout.notification_inbox_dev_tool_item, list, false) as TextView
        row.text = activity.getString(R.string.inbox_dev_tool_item, item.read.name, item.bodyText ?: item.id)
        list.addView(row)
    }
}
