/*
 * Adapts the workouts tab's list to a RecyclerView and serves as the card holders'
 * WorkoutVHInterface, handling their taps, long presses and text formatting. Workouts arrive
 * through addAllWorkoutItems. The screen's callbacks, set by setAdapterInterface, fetch further
 * pages and missing activity types and react to taps and delete mode. The shared state is the
 * items list plus the loading and selectionMode flags. Row count and view types come from the
 * items plus an optional trailing loading row, and selection flags live on the items themselves.
 */
package com.velvadex.android.activity.dashboard.tab.workouts

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennora.baselayer.component.listitem.ListItemCard
import com.ua.zenvenix.activitytype.ActivityType
import com.ua.zenvenix.route.RouteImpl
import com.velvadex.android.R
import com.velvadex.android.activity.format.DateTimeFormat
import com.velvadex.android.activity.format.DistanceFormat
import com.velvadex.android.activity.format.DurationFormat
import com.velvadex.android.activity.format.PaceSpeedFormat
import com.velvadex.android.activity.format.WorkoutNameFormat
import com.velvadex.android.common.DateTime
import com.velvadex.android.dal.workouts.pending.ActivityTypeManagerHelper
import javax.inject.Inject
import unnamed.ImageLoader
import unnamed.WorkoutVHInterface
import unnamed.WorkoutsTabCallbacks

/**
 * The workouts tab's list: a card per workout, and a loading row at the end while the next page
 * comes. A long press starts the selection (delete) mode; a tap then selects, else opens the workout.
 * A row without its activity type asks the screen to load it (and the route), then updateItem shows it.
 */
class WorkoutsListAdapter @Inject constructor(
    private val imageLoader: ImageLoader,
    private val durationFormat: DurationFormat,
    private val distanceFormat: DistanceFormat,
    private val paceSpeedFormat: PaceSpeedFormat,
    private val dateTimeFormat: DateTimeFormat,
    private val workoutNameFormat: WorkoutNameFormat,
    private val activityTypeManagerHelper: ActivityTypeManagerHelper
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), WorkoutVHInterface {

    /**
     * Null until setAdapterInterface is called. Every call through it is skipped while null, so
     * loadNext never starts loading then.
     */
    private var callbacks: WorkoutsTabCallbacks? = null
    private val items = ArrayList<WorkoutListItem>()
    private var loading = false
    private var selectionMode = false

    /**
     * The loading row comes and goes from the list's scroll callback, where the list may not be told
     * of changes at once: the refresh is posted.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun setAdapterInterface(callbacks: WorkoutsTabCallbacks) {
        this.callbacks = callbacks
    }

    fun getWorkoutsTabList(): List<WorkoutListItem> = items

    /**
     * The list is not told of the new rows here, so a later notify must follow, such as the one
     * setLoading posts when the flag changes.
     */
    fun addAllWorkoutItems(workouts: List<WorkoutListItem>) {
        items.addAll(workouts)
    }

    fun setLoading(loading: Boolean) {
        // Only a real change posts a refresh, so repeated calls with the same value do nothing.
        // The posted notify runs on the main looper after the current callback returns.
        if (this.loading != loading) {
            this.loading = loading
            handler.post { notifyDataSetChanged() }
        }
    }

    /**
     * Asks the screen for the next page; the loading row shows while one is on its way.
     */
    fun loadNext() {
        // The answer from loadMoreWorkouts decides whether the loading row appears. While a load
        // is pending, further calls do nothing until setLoading(false).
        if (!loading && callbacks?.loadMoreWorkouts() == true) {
            setLoading(true)
        }
    }

    fun updateItem(workoutListItem: WorkoutListItem) {
        // indexOf relies on WorkoutListItem equality; an item no longer in the list, for example
        // after clear, is ignored.
        val index = items.indexOf(workoutListItem)
        if (index >= 0) {
            items[index] = workoutListItem
            notifyItemChanged(index)
        }
    }

    fun getSelectedWorkouts(): List<WorkoutListItem> = items.filter { it.isSelected }

    fun clearSelectedWorkouts() {
        // Only the flags change; callers must redraw, as disableItemSelection does.
        items.forEach { it.isSelected = false }
    }

    fun disableItemSelection() {
        selectionMode = false
        clearSelectedWorkouts()
        notifyDataSetChanged()
    }

    fun clear() {
        items.clear()
        // loading is reset directly, without the posted refresh, because notifyDataSetChanged
        // follows at once.
        loading = false
        selectionMode = false
        notifyDataSetChanged()
    }

    /**
     * For example, 20 workouts while loading give 21 rows, the last one being the loading row.
     */
    override fun getItemCount(): Int = items.size + if (loading) 1 else 0

    /**
     * Any position past the workouts is the loading row.
     */
    override fun getItemViewType(position: Int): Int = if (position < items.size) TYPE_WORKOUT else TYPE_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_LOADING) {
            return LoadingItemViewHolder(parent)
        }
        // Inflated, as BaseListItem needs its titleText attribute.
        val card = LayoutInflater.from(parent.context).inflate(R.layout.list_item_workout_card, parent, false) as ListItemCard
        return WorkoutCardViewHolder(card, this).apply { setImageLoader(imageLoader) }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The loading row needs no binding.
        if (holder !is WorkoutCardViewHolder) {
            return
        }
        val item = items[position]
        // The type is requested on every bind while it is missing. The row is redrawn through
        // updateItem once the screen supplies it.
        if (item.activityType == null) {
            callbacks?.loadActivityTypeAndRoute(item)
        }
        holder.init(item, position)
        // A null id is passed when there is neither a route image nor a known activity type.
        holder.populateCardImage(item, activityTypeDrawableId(item))
        holder.populateWorkoutData(item, selectionMode)
    }

    /**
     * 0 (the route's picture) for a workout with a route image, else its activity type's icon.
     */
    private fun activityTypeDrawableId(item: WorkoutListItem): Int? {
        // A route image takes precedence over the activity type icon and is signalled by id 0.
        if (!(item.route as RouteImpl?)?.getImageUrl().isNullOrEmpty()) {
            return 0
        }
        return item.activityType?.let { activityTypeManagerHelper.getCustomImageResourceId(it) }
    }

    override fun onWorkoutSelected(workoutListItem: WorkoutListItem?, position: Int) {
        if (workoutListItem == null) {
            return
        }
        // Outside selection mode, a tap opens the workout through the callbacks instead of
        // toggling it.
        if (!selectionMode) {
            callbacks?.workoutSelected(workoutListItem)
            return
        }
        workoutListItem.isSelected = !workoutListItem.isSelected
        // Deselecting the last selected item leaves selection mode and tells the screen that
        // delete mode has ended. Otherwise only the tapped row is redrawn.
        if (items.none { it.isSelected }) {
            callbacks?.setDeleteMode(false)
            disableItemSelection()
        } else {
            notifyItemChanged(position)
        }
    }

    override fun onLongClick(position: Int) {
        // A long press during selection mode, or on the loading row, is ignored.
        if (selectionMode || position >= items.size) {
            return
        }
        selectionMode = true
        items[position].isSelected = true
        callbacks?.setDeleteMode(true)
        // Every row is redrawn, because each card is bound with the selection mode.
        notifyDataSetChanged()
    }

    override fun formatTitle(workoutListItem: WorkoutListItem): String? {
        // A non-empty title comes first. Otherwise a name is built from the distance, the
        // truncated duration, the activity type and whether the workout has a route.
        if (!workoutListItem.title.isNullOrEmpty()) {
            return workoutListItem.title
        }
        return workoutNameFormat.getLocalizedWorkoutName(workoutListItem.distance, workoutListItem.duration?.toInt(),
            workoutListItem.activityType, workoutListItem.routeRef != null)
    }

    /**
     * The duration is truncated before formatting, so 95.9 becomes 95.
     */
    override fun formatDuration(duration: Double): String = durationFormat.format(duration.toInt())

    override fun formatDistance(distance: Double): String = distanceFormat.format(distance, true)

    override fun formatSpeed(speed: Double, activityType: ActivityType): String =
        paceSpeedFormat.format(if (speed > 0.0) 1.0 / speed else 0.0, activityType, true, false)

    override fun formatDate(date: DateTime): String = dateTimeFormat.formatAbbreviatedDate(date.time)

    companion object {
        // TYPE_LOADING applies only to the position after the last workout, and only while loading
        // is true.
        private const val TYPE_WORKOUT = 0
        private const val TYPE_LOADING = 1
    }
}
