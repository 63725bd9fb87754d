package unnamed

import com.velvadex.android.workout.coaching.adapter.FormCoachingModulePosition

/**
 * A card of the form coaching screen: its position is its place in the list and its view type.
 */
interface ModuleModel : ListItem {
    val position: FormCoachingModulePosition

    override fun getItemViewType(): Int = position.value
}
