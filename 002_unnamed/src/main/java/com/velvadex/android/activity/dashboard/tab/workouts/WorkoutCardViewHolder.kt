package com.velvadex.android.activity.dashboard.tab.workouts

import android.view.View

import com.velvadex.android.R
import com.velvadex.android.ui.view.BaseViewHolder
import com.ua.zenvenix.route.RouteImpl
import com.fennora.baselayer.component.listitem.ListItemCard

import java.security.InvalidParameterException

import unnamed.WorkoutVHInterface

/**
 * Holds "card-style" view for displaying a workout item in a list.

 * @property workoutVHInterface callback, used for things like date string formatting.
 *
 * @param itemView view to inflate into this view holder.
 */
class WorkoutCardViewHolder(itemView: View, private val workoutVHInterface: WorkoutVHInterface)
                                : BaseViewHolder(itemView) {

    private var cardListitem: ListItemCard? = null

    /** position in the list that this view holder is being used for.  */
    private var listPosition: Int = 0

    /** workout to display.  */
    private var workoutListItem: WorkoutListItem? = null

    /** click listener used for this view holder.  */
    private val workoutItemOnClickListener = View.OnClickListener {
        workoutVHInterface.onWorkoutSelected(workoutListItem, listPosition)
    }

    /** long click listener used for this view holder.  */
    private val workoutItemOnLongClickListener = View.OnLongClickListener {
        workoutVHInterface.onLongClick(listPosition)
        // Returning true consumes the long press so a normal click does not also fire.
        true
    }

    init {
        cardListitem = itemView.findViewById(R.id.card_item)
    }

    /**
     * Binds the item and its list position to this view holder and sets the click listeners.
     *
     * @param item      the item to display.
     * @param position  overall position of the item in the list.
     */
    fun init(item: WorkoutListItem, position: Int) {
        // Listeners read these fields when clicked, so they report the most recently bound item
        // and position.
        this.listPosition = position
        this.workoutListItem = item
        cardListitem?.setCardClickListener(workoutItemOnClickListener)
        cardListitem?.setCheckBoxClickListener(workoutItemOnClickListener)
        cardListitem?.setCardLongClickListener(workoutItemOnLongClickListener)
    }

    /**
     * Sets the title and the start image of the card, then fills in its details.
     *
     * @param workoutListItem   the item to display.
     * @param activityTypeDrawableId     drawable to use for the list item; 0 uses the route image
     */
    fun populateCardImage(workoutListItem: WorkoutListItem, activityTypeDrawableId: Int?) {
        cardListitem?.titleText = workoutListItem.title ?: ""
        val routeUrl = (workoutListItem.route as RouteImpl?)?.getImageUrl()
        // The route image is used only when there is a URL and the drawable id is exactly 0; a
        // null id falls back to the generic activity drawable.
        if (!routeUrl.isNullOrEmpty() && activityTypeDrawableId != null && activityTypeDrawableId == 0) {
            try {
                val protocolRouteUrl = if (routeUrl.startsWith("http:") || routeUrl.startsWith("https:")) {
                    routeUrl
                } else {
                    "https:$routeUrl"
                }
                // Only loads when the card has a start image; an InvalidParameterException from
                // the loader hides that image instead.
                cardListitem?.startImage.apply {
                    this?.let { imageLoader.loadImage(it, protocolRouteUrl) }
                }
            } catch (e: InvalidParameterException) {
                // the route image can't be loaded, hide it
                cardListitem?.startImage?.visibility = View.GONE
            }
        } else {
            cardListitem?.setImage(
                    activityTypeDrawableId ?: R.drawable.activity_generic)
        }
        populateCardDetails(workoutListItem)
    }

    /**
     * Accepts the item and populates text in the card view.
     *
     * @param workoutListItem item we're displaying.
     */
    private fun populateCardDetails(workoutListItem: WorkoutListItem) {

        val workoutDuration = workoutListItem.duration
        val workoutDistance = workoutListItem.distance
        val workoutActivityType = workoutListItem.activityType
        val workoutSpeed = workoutListItem.speed
        val workoutDate = workoutListItem.date

        val durationString = if (workoutDuration != null) workoutVHInterface.formatDuration(workoutDuration) else null
        val distanceString = if (workoutDistance != null) workoutVHInterface.formatDistance(workoutDistance) else null
        // Speed is shown only when a distance string exists, so a workout without distance never
        // shows a speed.
        val speedString = if (workoutActivityType != null && workoutSpeed != null && distanceString != null) {
            workoutVHInterface.formatSpeed(workoutSpeed, workoutActivityType)
        } else null
        val dateString = if (workoutDate != null) workoutVHInterface.formatDate(workoutDate) else null

        val cardSelectedListener = this.cardListitem
        var finalSubtitle = ""
        if (cardSelectedListener != null) {
            var highlightIndex = -1
            // Order matters: duration, distance, speed, date, joined with " • "; each null or
            // empty part is skipped.
            val stuff = arrayOf(durationString, distanceString, speedString, dateString)
            val result = StringBuilder()
            var i = 0
            for (string in stuff) {
                // If you're on the last index, but the string is empty, then get rid of the last " • "
                if (i == stuff.size - 1 && (string.isNullOrEmpty())) {
                    if (result.length >= 3) result.delete(result.length - 3, result.length)
                    i++
                    continue
                }

                if (string.isNullOrEmpty()) {
                    i++
                    continue
                }

                // If you're on the last index, add it without " • " afterward
                if (i == stuff.size - 1) {
                    result.append(string)
                    // highlightIndex tracks the last part actually shown.
                    highlightIndex = i
                    i++
                    continue
                }

                result.append(string)
                result.append(" • ")
                highlightIndex = i
                i++
            }

            // Move the last shown value onto its own line
            if (highlightIndex > -1 && result.endsWith(" • ${stuff[highlightIndex]}")) {
                // Strips that last part and its separator so it can move to a second line.
                // Example: "30:00 • 5 km • Mon" becomes "30:00 • 5 km\nMon". If only one part is
                // shown there is no separator to strip and the text is left whole on one
                // line.
                finalSubtitle = result.toString().removeSuffix(" • ${stuff[highlightIndex]}")
                result.setLength(0)
                result.append(finalSubtitle)
                result.append("\n")
                result.append(stuff[highlightIndex])
            }

            cardSelectedListener.setSubtitleText(result.toString())
        }
        // Second subtitle is cleared to empty when there is no source, so a recycled view keeps no
        // old text.
        this.cardListitem?.setSecondSubtitleText(workoutListItem.garminSource ?: "")
    }

    /**
     * Populates the row of chiclets of each workout card.
     */
    private fun populateChicletRow() {

        val equipState = ListItemCard.EquipmentState()

        // Nothing is bound until init has set the item, so the chiclet row keeps its previous
        // state.
        workoutListItem?.let { workout ->
            equipState.hasAtlasEquipped = workout.isAtlasEquipped == true
            equipState.hasCoachingInsight = workout.hasCoachingInsight == true
            equipState.hasAppleWatchEquipped = workout.isAppWatchEquipped
            equipState.hasSamsungWatchEquipped = workout.isSamsungWatchEquipped
            equipState.hasSamsungWatchUAEditionEquipped = workout.isSamsungWatchUAEditionEquipped
            equipState.hasGymWorkoutAttribution = workout.hasGymWorkoutAttribution == true
            cardListitem?.bindChicletRow(equipState)
        }
    }

    /**
     * Sets the title, the selection state and the chiclet row of the card.
     *
     * @param workoutListItem   the item to display.
     * @param selectionMode     whether the workout is being displayed in a selectable state
     */
    fun populateWorkoutData(workoutListItem: WorkoutListItem, selectionMode: Boolean) {
        cardListitem?.titleText = workoutVHInterface.formatTitle(workoutListItem) ?: ""
        cardListitem?.setCheckboxVisible(selectionMode)
        // The checked state is only updated in selection mode; otherwise the hidden checkbox keeps
        // its old value.
        if (selectionMode) {
            cardListitem?.setCheckboxChecked(workoutListItem.isSelected)
        }
        // Chiclets come from the item stored by init, not the workoutListItem argument, so init
        // must run first.
        populateChicletRow()
    }
}
