package com.velvadex.android.activity.dashboard.tab.adapter

import android.view.ViewGroup
import android.widget.Button
import com.velvadex.android.R
import com.velvadex.android.activity.dashboard.tab.dashboard.Module

/** Tells that the dashboard could not be fetched; "Retry" fetches all of it again. */
class NoInternetViewHolderOld(parent: ViewGroup, helper: ModuleViewHolderHelperOld) :
    ModuleViewHolderOld(parent, R.layout.dashboard_module_no_internet, helper) {

    override fun onBind(model: Module?) {
        itemView.findViewById<Button>(R.id.dashboard_no_internet_retry).setOnClickListener {
            helper.reload(this, 0)
        }
    }
}
