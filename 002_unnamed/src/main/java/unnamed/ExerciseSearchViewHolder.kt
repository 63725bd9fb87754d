/*
 * Shows one exercise row in the activity search list. The constructor looks up the row's views
 * once and styles the title and subtitle through the listener, which it treats as an
 * ActivitySearchFragment. bind fills the row from an ExerciseItem and sets or clears the
 * related-name line, the selection state and the video icon, so a reused row keeps nothing from
 * its last item. A tap on the icon goes to openExerciseVideo, which reports an analytics event
 * through the fragment's view model and then asks the context for a handler to play the video.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import io.uacf.fitnesssession.internal.model.activity.ActivityVideo
import io.uacf.gymworkouts.ui.config.ui.UacfTextStyle
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchAdapter.ExerciseItem
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchAdapter.Item
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchContract
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchFragment
import io.uacf.gymworkouts.ui.internal.activitysearch.ActivitySearchViewModel

class ExerciseSearchViewHolder(
    private val view: View,
    private val rolloutManager: RolloutManager,
    private val listener: ActivitySearchContract
) : ActivitySearchItemViewHolder(view) {
    private val txtExercisesRowItemTitle: TextView
    private val txtExercisesRowItemSubTitle: TextView
    private val txtExercisesRowItemRelatedTitle: TextView
    private val searchItemRadioButton: RadioButton
    private val exerciseVideoIcon: ImageView

    init {
        txtExercisesRowItemTitle = view.findViewById(ViewIds.txtExercisesRowItemTitle)
        txtExercisesRowItemSubTitle = view.findViewById(ViewIds.txtExercisesRowItemSubTitle)
        txtExercisesRowItemRelatedTitle = view.findViewById(ViewIds.txtExercisesRowItemRelatedTitle)
        searchItemRadioButton = view.findViewById(ViewIds.searchItemRadioButton)
        exerciseVideoIcon = view.findViewById(ViewIds.exerciseVideoIcon)
        initView()

        // The listener must be an ActivitySearchFragment, or this cast throws ClassCastException
        // while the row is being built.
        val fragment = listener as ActivitySearchFragment
        fragment.applyTextStyle(txtExercisesRowItemTitle, UacfTextStyle.Key.ACTIVITY_CELL_TITLE)
        fragment.applyTextStyle(txtExercisesRowItemSubTitle, UacfTextStyle.Key.ACTIVITY_CELL_SUBTITLE)
    }

    override fun onViewRecycled(sdkApi: SdkApi) {}
    /**
     * Each path below sets the visibility of the related title and the video icon, because a
     * recycled holder keeps whatever its previous item left. The item must be an ExerciseItem, or
     * the cast throws.
     */
    override fun bind(item: Item) {
        val exerciseItem = item as ExerciseItem
        txtExercisesRowItemTitle.text = exerciseItem.title
        txtExercisesRowItemSubTitle.text = exerciseItem.subtitle
        val matchingName = exerciseItem.activity.matchingNames
        // The related line shows only when showRelated is true and matchingNames is non-null and
        // non-empty. For example, showRelated true with an empty matchingNames still hides it. The
        // text shown is relatedName in parentheses, not matchingNames.
        if (exerciseItem.showRelated && matchingName != null) {
            if (matchingName.isNotEmpty()) {
                txtExercisesRowItemRelatedTitle.visibility = View.VISIBLE
                txtExercisesRowItemRelatedTitle.text = String.format("(%s)", exerciseItem.relatedName)
            } else {
                txtExercisesRowItemRelatedTitle.visibility = View.GONE
            }
        } else {
            txtExercisesRowItemRelatedTitle.visibility = View.GONE
        }
        searchItemRadioButton.isChecked = exerciseItem.isSelected
        // With the rollout off, the icon is cleared exactly as when the activity has no video.
        val shouldShowExerciseVideos = rolloutManager.shouldShowExerciseVideos()
        if (shouldShowExerciseVideos) {
            val media = exerciseItem.activity.media
            val exerciseVideo = media?.video

            if (exerciseVideo != null) {
                exerciseVideoIcon.setImageResource(DrawableIds.ic_info_black_16dp)
                // The click listener captures this item and video, and the next bind replaces or
                // removes it.
                exerciseVideoIcon.setOnClickListener { openExerciseVideo(exerciseItem, exerciseVideo) }
                exerciseVideoIcon.visibility = View.VISIBLE

            } else {
                // Clearing the drawable and the click listener stops a reused row from opening the
                // previous item's video.
                exerciseVideoIcon.setImageDrawable(null)
                exerciseVideoIcon.setOnClickListener(null)
                exerciseVideoIcon.visibility = View.GONE
            }
        } else {
            exerciseVideoIcon.setImageDrawable(null)
            exerciseVideoIcon.setOnClickListener(null)
            exerciseVideoIcon.visibility = View.GONE
        }
    }

    private fun openExerciseVideo(exerciseItem: ExerciseItem, video: ActivityVideo) {
        val activity = exerciseItem.activity
        val fragment = listener as ActivitySearchFragment
        val activityId = activity.activityId
        // Without an activity id the tap event is not reported, but the video below is still
        // played.
        if (activityId != null) {
            val viewModel = fragment.viewModel as ActivitySearchViewModel
            viewModel.clientEventsCallback
                .reportEvent("exercise_info_tapped", ExerciseInfoEvent.Tapped(activityId, "ACTIVITY_SEARCH"))
        }
        // The handler may be null, and then the safe call plays nothing.
        val activityVideoUrlHandler = view.context.ActivitiesRainforest()
        activityVideoUrlHandler?.playExerciseVideo(video.id)
    }
}
