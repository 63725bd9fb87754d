/*
 * Keeps its own copy of the row models and turns each model's position value into a view type.
 * onCreateViewHolder maps that type back to a position and picks a holder class, and
 * onBindViewHolder hands the holder the interaction callback before binding the model. Calls run
 * in this order: setUiInteractionCallback, then setData; RecyclerView then calls getItemViewType,
 * onCreateViewHolder and onBindViewHolder for each row, and onViewRecycled when a row leaves.
 */
package com.velvadex.android.activity.settings.workoutsettings.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper
import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModulePosition
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsDevicesViewHolder
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsListItemViewHolder
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsLiveTrackingViewHolder
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsSelectActivityViewHolder
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsTitleViewHolder
import com.velvadex.android.activity.settings.workoutsettings.adapter.viewholder.WorkoutSettingsToggleViewHolder
import com.velvadex.android.activity.settings.workoutsettings.model.WorkoutSettingsModel
import unnamed.UiInteractionAware
import unnamed.UiInteractionCallback
import unnamed.WorkoutSettingsModuleViewHolder

/**
 * Shows the workout settings rows; each model's position value is its view type. The rows' view
 * holders share the module helper and pass user actions to the screen's interaction callback.
 */
class WorkoutSettingsRecyclerAdapter : RecyclerView.Adapter<WorkoutSettingsModuleViewHolder>(), UiInteractionAware {

    /**
     * A single helper instance is passed to every view holder this adapter creates, so they all
     * share its state.
     */
    private val workoutSettingsModuleHelper = WorkoutSettingsModuleHelper()
    /**
     * Filled only by setData, which copies the caller's list, so later changes to that list are
     * not seen until setData is called again.
     */
    private val modelList = ArrayList<WorkoutSettingsModel>()
    private var uiInteractionCallback: UiInteractionCallback? = null

    fun getWorkoutSettingsModuleHelper(): WorkoutSettingsModuleHelper = workoutSettingsModuleHelper

    override fun setUiInteractionCallback(callback: UiInteractionCallback) {
        uiInteractionCallback = callback
    }

    /**
     * Every call rebinds all rows, because no finer change notification is sent; the annotation
     * silences lint's warning about that.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(models: List<WorkoutSettingsModel>) {
        modelList.clear()
        modelList.addAll(models)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = modelList.size

    /**
     * For example, a model whose position is AUTO_PAUSE yields AUTO_PAUSE.value. RecyclerView
     * pools holders by view type, so two models with the same position reuse each other's holders.
     */
    override fun getItemViewType(position: Int): Int = modelList[position].position.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WorkoutSettingsModuleViewHolder {
        // DISPLAY_LOCK and AUTO_PAUSE share the toggle holder, and any value not named here falls
        // to the list item holder.
        return when (WorkoutSettingsModulePosition.fromValue(viewType)) {
            WorkoutSettingsModulePosition.SELECT_ACTIVITY -> WorkoutSettingsSelectActivityViewHolder(parent, workoutSettingsModuleHelper)
            WorkoutSettingsModulePosition.TITLE -> WorkoutSettingsTitleViewHolder(parent, workoutSettingsModuleHelper)
            WorkoutSettingsModulePosition.LIVE_TRACKING -> WorkoutSettingsLiveTrackingViewHolder(parent, workoutSettingsModuleHelper)
            WorkoutSettingsModulePosition.DISPLAY_LOCK,
            WorkoutSettingsModulePosition.AUTO_PAUSE -> WorkoutSettingsToggleViewHolder(parent, workoutSettingsModuleHelper)
            WorkoutSettingsModulePosition.MY_DEVICES -> WorkoutSettingsDevicesViewHolder(parent, workoutSettingsModuleHelper)
            else -> WorkoutSettingsListItemViewHolder(parent, workoutSettingsModuleHelper)
        }
    }

    override fun onBindViewHolder(holder: WorkoutSettingsModuleViewHolder, position: Int) {
        // Set on every bind because holders are reused. If no callback is set yet, the holder
        // keeps whatever callback it had before.
        uiInteractionCallback?.let { holder.setUiInteractionCallback(it) }
        holder.onBind(modelList[position])
    }

    /**
     * Lets the holder release what it held for the row it just showed.
     */
    override fun onViewRecycled(holder: WorkoutSettingsModuleViewHolder) {
        holder.onRecycled()
    }
}
