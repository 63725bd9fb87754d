/*
 * Binds one plan activity row in a RecyclerView: the title, a list of stat target cells, optional
 * instructions, a rest marker, a round border, a separator and a thumbnail. Text styles from the
 * optional UacfStyleProvider are applied once at construction, while bind rewrites the per-item
 * views each time the holder is reused. The thumbnail either loads a video through the view model
 * with a SectionHeaderVideoListener or falls back to a placeholder image. A tap reports an
 * analytics event according to the routine entry point and tells the view model which kind of
 * thumbnail was tapped.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.uacf.gymworkouts.ui.config.ui.UacfStyleProvider
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.util.applyStyles

/**
 * The view model is kept so that bind can load videos and the companion's tap handler can report
 * events.
 */
class PlanActivityViewHolder(
    containerView: View,
    styleProvider: UacfStyleProvider?,
    private val plansRoutineDetailsViewModel: RoutineDetailsActivityViewModel
) : RecyclerView.ViewHolder(containerView) {

    private val activityName: TextView = containerView.findViewById(R.id.activityName)
    private val activityStatTargetContainer: LinearLayout =
        containerView.findViewById(R.id.activityStatTargetContainer)
    private val activityInstructions: TextView = containerView.findViewById(R.id.activityInstructions)
    /**
     * Public, unlike most of the views, and its pending image request is cleared by
     * clearThumbnail.
     */
    val activityThumbnail: ImageView = containerView.findViewById(R.id.activityThumbnail)
    val activityThumbnailPlayButton: View =
        containerView.findViewById(R.id.activityThumbnailPlayButton)
    private val activitySeparator: View = containerView.findViewById(R.id.activitySeparator)
    private val restText: View = containerView.findViewById(R.id.restText)
    private val roundBorder: View = containerView.findViewById(R.id.roundBorder)

    init {
        // Styles are applied only when a provider is given; otherwise the layout's own text styles
        // stay in place.
        styleProvider?.let {
            activityName.applyStyles(
                it.getTextStyle(UacfTextStyle.TextStyleKind.PLAN_ROUTINE_ACTIVITY_TITLE)
            )
            activityInstructions.applyStyles(
                styleProvider.getTextStyle(UacfTextStyle.TextStyleKind.PLAN_ROUTINE_ACTIVITY_INSTRUCTIONS)
            )
        }
    }

    fun bind(item: ActivityViewHolderData) {
        activityName.text = item.getTitle(itemView.context)

        // Reset stat target container between reuses of this ViewHolder.
        activityStatTargetContainer.removeAllViews()
        // A null list hides the container, while an empty list shows it with no cells.
        item.getStatTargetLines()?.let { statTargetLines ->
            activityStatTargetContainer.isVisible = true
            statTargetLines.forEachIndexed { i, statTargetLine ->
                val inflater = LayoutInflater.from(activityStatTargetContainer.context)
                val cell =
                    inflater.inflate(R.layout.plan_activity_stat_target_cell, activityStatTargetContainer, false)
                val statTargetTextView: TextView = cell.findViewById(R.id.activityStatTarget)
                val statTargetSetCountView: TextView = cell.findViewById(R.id.activityStatTargetSetCount)
                statTargetTextView.text = statTargetLine

                // Hide the set count when there is only one stat target for the activity.
                if (statTargetLines.size == 1) {
                    statTargetSetCountView.isVisible = false
                } else {
                    statTargetSetCountView.isVisible = true
                    // Set numbers are 1-based: three lines show 1, 2 and 3.
                    statTargetSetCountView.text = (i + 1).toString()
                }

                activityStatTargetContainer.addView(cell)
            }
        } ?: run {
            activityStatTargetContainer.isVisible = false
        }

        val instructions = item.getInstructions(activityInstructions.context)
        // Text is set only when it is non-null; otherwise the view is hidden, so text left from a
        // previously bound item is never shown.
        if (instructions != null) {
            activityInstructions.text = instructions
        }
        activityInstructions.isVisible = instructions != null
        restText.isVisible = item.isRest

        // The play button is hidden on every bind, and nothing in bind shows it again.
        activityThumbnailPlayButton.isVisible = false
        // Rest items get a text_normal background behind the thumbnail; all other items get a
        // transparent one.
        activityThumbnail.setBackgroundColor(ContextCompat.getColor(activityThumbnail.context, if (item.isRest) R.color.text_normal else R.color.transparent))
        // The listener is replaced on each bind, so it captures the item currently bound.
        activityThumbnail.setOnClickListener {
            onThumbnailClick(item, activityThumbnail, this)
        }
        when {
            // A video id takes priority over the placeholder image; with neither, nothing is
            // loaded into the thumbnail.
            !item.videoId.isNullOrEmpty() -> {
                item.videoId?.let {
                    plansRoutineDetailsViewModel.loadVideo(
                        it,
                        SectionHeaderVideoListener(this)
                    )
                }
            }
            !item.videoThumbnailPlaceholder.isNullOrEmpty() -> {
                //Display the Video Thumbnail placeholder image if the video thumbnail is not provided.
                UacfImageCache().load(
                    activityThumbnail,
                    item.videoThumbnailPlaceholder
                )
            }
        }

        // roundsBorderVisibility is applied directly as a View visibility constant.
        roundBorder.visibility = item.roundsBorderVisibility

        // Hide the separator when the activity belongs to a named parent group or is the last one.
        val shouldHideSeparator = item.hasNamedParentGroup() || item.isLast
        activitySeparator.isVisible = !shouldHideSeparator
    }


    // Clears any image request on the thumbnail.
    fun clearThumbnail() {
        Glide.with(itemView).clear(activityThumbnail)
    }

    companion object {
        private const val TAG = "SectionHeaderItem"

        private fun onThumbnailClick(
            item: ActivityViewHolderData,
            activityThumbnail: ImageView,
            holder: PlanActivityViewHolder
        ) {
            // Analytics are sent only when the title is non-null and the mode is
            // BRAND_ROUTINE_DETAILS or PLAN_ROUTINE_DETAILS; any other mode reports nothing.
            item.getTitle(activityThumbnail.context)?.let { activityName ->
                when (holder.plansRoutineDetailsViewModel.getRoutineDetailsModeValue().value) {
                    RoutineEntryPoint.BRAND_ROUTINE_DETAILS -> {
                        holder.plansRoutineDetailsViewModel.clientEventsCallback.reportEvent(
                            "exercise_info_tapped",
                            AnalyticsEvents.ExerciseInfoTapped(
                                activityName,
                                "BRAND_ROUTINES_DETAILS"
                            )
                        )
                    }
                    RoutineEntryPoint.PLAN_ROUTINE_DETAILS -> {
                        holder.plansRoutineDetailsViewModel.clientEventsCallback.reportEvent(
                            "exercise_info_tapped",
                            AnalyticsEvents.ExerciseInfoTapped(
                                activityName,
                                "ROUTINE_PLAN_DETAILS"
                            )
                        )
                    }
                    else -> {
                    }
                }

            }
            // If the activity video is not null means that contains a video
            val videoId = item.activityVideoId
            // The tap checks activityVideoId, which is a different field from the videoId that
            // bind loads. Playback starts only when the context is an
            // ExerciseVideoLauncherActivity, but the tap is reported as activity_video either way.
            if (!videoId.isNullOrEmpty()) {
                (activityThumbnail.context as? ExerciseVideoLauncherActivity)?.apply {
                        videoId.let { playExerciseVideo(it) }
                    }
                holder.plansRoutineDetailsViewModel.onThumbnailTapped("activity_video")
            } else if (!item.videoThumbnailPlaceholder.isNullOrEmpty()) {
                // Without a video, the reported kind depends only on whether a placeholder image
                // URL is present.
                holder.plansRoutineDetailsViewModel.onThumbnailTapped("activity_image")
            } else {
                holder.plansRoutineDetailsViewModel.onThumbnailTapped("activity_placeholder")
            }

        }
    }

}
