package io.uacf.gymworkouts.ui.internal.activitysearch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.uacf.fitnesssession.sdk.model.activity.UacfFitnessSessionActivity
import io.uacf.gymworkouts.ui.R
import io.uacf.gymworkouts.ui.config.screen.ActivitySearchConfig
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import unnamed.ExerciseVideoLauncherActivity
import unnamed.GymWorkoutsRolloutManager

/**
 * The activity search list: section headers, activity rows with a selection button (and a video
 * button when exercise videos are rolled out and the activity has one), and a trailing spacer.
 * Row and header layouts come from the screen's config.
 */
class BaseEntityListAdapter(
    private val entries: List<ListEntry>,
    private val rolloutManager: GymWorkoutsRolloutManager,
    private val contract: ActivitySearchContract,
    private val config: ActivitySearchConfig
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract class ListEntry

    open class ActivityItem(val activity: UacfFitnessSessionActivity) : ListEntry() {
        var isSelected = false
        // The row's place in the list, set when it is bound
        var position = 0
    }

    class ListHeader(
        val title: String,
        val uacfTextStyle: UacfTextStyle.TextStyleKind = UacfTextStyle.TextStyleKind.ACTIVITY_SECTION_HEADER
    ) : ListEntry()

    class ListSpacer : ListEntry()

    override fun getItemCount() = entries.size

    override fun getItemViewType(position: Int) = when (entries[position]) {
        is ListHeader -> TYPE_HEADER
        is ActivityItem -> TYPE_ACTIVITY
        else -> TYPE_SPACER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> HeaderViewHolder(inflater.inflate(config.activityHeaderLayoutId, parent, false))
            TYPE_ACTIVITY -> ActivityViewHolder(inflater.inflate(config.activityRowLayoutId, parent, false))
            else -> SpacerViewHolder(inflater.inflate(R.layout.exercises_list_spacer, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entry = entries[position]
        when (holder) {
            is HeaderViewHolder -> holder.bind(entry as ListHeader)
            is ActivityViewHolder -> holder.bind(entry as ActivityItem, position)
        }
    }

    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.txt_exercises_header)

        fun bind(header: ListHeader) {
            title.text = header.title
        }
    }

    class SpacerViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class ActivityViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.txtExercisesRowItemTitle)
        private val relatedTitle: TextView = view.findViewById(R.id.txtExercisesRowItemRelatedTitle)
        private val radioButton: RadioButton = view.findViewById(R.id.searchItemRadioButton)
        private val videoIcon: ImageView = view.findViewById(R.id.exerciseVideoIcon)

        fun bind(item: ActivityItem, position: Int) {
            item.position = position
            title.text = item.activity.primaryName
            // An alternate-name match shows the name that matched, e.g. "(Squat)"
            val matchedName = (item as? ActivitySearchEntries.ActivitySearchItem)?.takeIf { it.isRelated }?.matchedName
            relatedTitle.visibility = if (matchedName != null) View.VISIBLE else View.GONE
            relatedTitle.text = matchedName?.let { String.format("(%s)", it) }
            radioButton.isChecked = item.isSelected
            val select = View.OnClickListener {
                item.isSelected = !item.isSelected
                radioButton.isChecked = item.isSelected
                contract.onItemSelectionChanged(item, item.isSelected)
            }
            itemView.setOnClickListener(select)
            radioButton.setOnClickListener(select)

            val video = item.activity.media?.video
            if (video != null && rolloutManager.shouldShowExerciseVideos()) {
                videoIcon.visibility = View.VISIBLE
                videoIcon.setOnClickListener {
                    (itemView.context as? ExerciseVideoLauncherActivity)?.playExerciseVideo(video.id)
                }
            } else {
                videoIcon.visibility = View.GONE
                videoIcon.setOnClickListener(null)
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_ACTIVITY = 1
        const val TYPE_SPACER = 2
    }
}
