/*
 * Keeps an ordered list of dashboard modules and shows each one with a view holder picked by its
 * module type. getItemViewType turns a module's type into an int constant, and onCreateViewHolder
 * turns that int back into a concrete holder built with the shared helper. onBindViewHolder then
 * hands the module's model to the holder. Every change that alters the list calls
 * notifyDataSetChanged, so the whole list is rebound. setReloadInterface passes the reload
 * callback to the helper, which holders use to request reloads and analytics.
 */
package com.velvadex.android.activity.dashboard.tab.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.dashboard.tab.dashboard.DashboardModule
import com.velvadex.android.activity.dashboard.tab.dashboard.DashboardModuleType
import com.velvadex.android.activity.dashboard.tab.dashboard.Module
import javax.inject.Inject

class ModuleRecyclerAdapterOld
@Inject constructor(private val moduleViewHolderHelper: ModuleViewHolderHelperOld) :
        RecyclerView.Adapter<ModuleViewHolderOld>() {
    private val modules = ArrayList<DashboardModule>()

    // The constant values only need to be distinct and to match between getItemViewType and
    // onCreateViewHolder; their numeric order means nothing.
    companion object {
        const val TYPE_INTENSITY = 2
        const val TYPE_NO_INTERNET = 5
        const val TYPE_WEEKLY_SUMMARY = 1
        const val TYPE_WEEKLY_MILEAGE = 3
    }

    fun clear() {
        modules.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return modules.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any module type not listed in this when throws, so only these four types can be shown.
        return when (modules[position].dashboardModuleType) {
            DashboardModuleType.WEEKLY_SUMMARY -> TYPE_WEEKLY_SUMMARY
            DashboardModuleType.WEEKLY_MILEAGE -> TYPE_WEEKLY_MILEAGE
            DashboardModuleType.NO_INTERNET -> TYPE_NO_INTERNET
            DashboardModuleType.INTENSITY -> TYPE_INTENSITY
            else -> throw IllegalStateException(
                "Unsupported Module type for Dashboard: " + modules[position].dashboardModuleType.name)
        }
    }

    override fun onBindViewHolder(holder: ModuleViewHolderOld, position: Int) {
        holder.onBind(modules[position].model)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ModuleViewHolderOld {
        when (viewType) {
            TYPE_WEEKLY_SUMMARY -> return WeeklySummaryViewHolderOld(parent, moduleViewHolderHelper)
            TYPE_WEEKLY_MILEAGE -> return WeeklyMileageViewHolderOld(parent, moduleViewHolderHelper)
            TYPE_INTENSITY -> return IntensityViewHolderOld(parent, moduleViewHolderHelper)
            TYPE_NO_INTERNET -> return NoInternetViewHolderOld(parent, moduleViewHolderHelper)
            else -> throw IllegalStateException("Unsupported view type for Dashboard Module: $viewType")
        }
    }

    // Removes only the first module of this type, and does nothing (no notify) if none is present.
    fun remove(moduleType: DashboardModuleType) {
        val module = modules.find { it.dashboardModuleType == moduleType }
        if (module != null) {
            modules.remove(module)
            notifyDataSetChanged()
        }
    }


    fun setReloadInterface(reloadInterface: DashboardReloadInterfaceOld) {
        moduleViewHolderHelper.setReloadInterface(reloadInterface)
    }

    // Works as an upsert keyed by module type: an existing entry is replaced at the same position,
    // otherwise the module is appended. For example, with [WEEKLY_SUMMARY, INTENSITY],
    // update(INTENSITY, m) replaces index 1, while update(NO_INTERNET) appends at index 2 with a
    // null model.
    fun update(moduleType: DashboardModuleType, model: Module? = null) {
        val index = modules.indexOfFirst { it.dashboardModuleType == moduleType }
        if (index < 0) {
            modules.add(DashboardModule(moduleType, model))
        } else {
            modules[index] = DashboardModule(moduleType, model)
        }
        notifyDataSetChanged()
    }
}
