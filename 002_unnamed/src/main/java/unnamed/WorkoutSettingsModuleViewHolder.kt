/*
 * A base RecyclerView view holder for workout settings modules that keeps a module helper and a UI
 * interaction callback, with binding and recycling left to subclasses.
 */
package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import com.velvadex.android.activity.settings.workoutsettings.adapter.module.WorkoutSettingsModuleHelper

abstract class WorkoutSettingsModuleViewHolder(
    view: View,
    moduleHelper: WorkoutSettingsModuleHelper,
) : RecyclerView.ViewHolder(view), UiInteractionAware {
    private val moduleHelper: WorkoutSettingsModuleHelper
    /**
     * lateinit: reading it before setUiInteractionCallback runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interactionCallback: UiInteractionCallback

    init {
        this.moduleHelper = moduleHelper
    }

    fun getModuleHelper(): WorkoutSettingsModuleHelper {
        return this.moduleHelper
    }

    /**
     * The module is typed Any?, so each subclass must check or cast it to the type it expects.
     */
    abstract fun onBind(module: Any?)

    abstract fun onRecycled()

    override fun setUiInteractionCallback(callback: UiInteractionCallback) {
        this.interactionCallback = callback
    }
}
