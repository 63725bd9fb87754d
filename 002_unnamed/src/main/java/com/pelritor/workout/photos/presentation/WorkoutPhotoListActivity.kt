/*
 * Reads the story, photo attachments, pending upload URIs and workout header from the launching
 * intent, and hands them once to WorkoutPhotoListViewModel in onCreate. It then renders
 * WorkoutPhotoListScreen with that view model. The screen passes the view model's effects to
 * handleEffect, the only place the activity calls finish, which turns a FinishAction into the
 * result. System back is sent to the view model as PhotoListBackEvent, so leaving goes through the
 * view model's finish path.
 */
package com.pelritor.workout.photos.presentation

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoListViewModel
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.Attachment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.Action
import unnamed.AttachmentPhotoItem
import unnamed.FeatureLogger
import unnamed.FinishAction
import unnamed.PhotoListBackEvent
import unnamed.UriPhotoItem
import unnamed.WorkoutPhotoListHeader

/**
 * The photos of a workout's story, each removable on the user's own workout. It finishes with
 * EXTRA_UPDATED_STORY (when there is one) and EXTRA_ALL_REMOVED as its result.
 */
@AndroidEntryPoint
class WorkoutPhotoListActivity : Hilt_WorkoutPhotoListActivity() {

    @Inject
    lateinit var featureLogger: FeatureLogger

    private val listViewModel: WorkoutPhotoListViewModel by viewModels()

    /**
     * A plain Java field, assigned in onCreate and null before it; the back callback's safe call
     * allows for that.
     */
    @JvmField
    var viewModel: WorkoutPhotoListViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = listViewModel
        viewModel = model
        // A missing extra, or one that is not an ActivityStory, gives null instead of a cast
        // failure.
        val story = intent.getParcelableExtra<Parcelable>("EXTRA_ACTIVITY_STORY") as? ActivityStory
        // The story's photos come first, then the ones still being uploaded.
        val photos = intent.getParcelableArrayListExtra<Parcelable>("EXTRA_PHOTO_ATTACHMENTS").orEmpty()
            .filterIsInstance<Attachment>().map { AttachmentPhotoItem(it) } +
            intent.getStringArrayListExtra("EXTRA_PENDING_URIS").orEmpty().map { UriPhotoItem(it) }
        // Missing header extras fall back to an empty name and date, icon 0, which the list screen
        // hides, and false for the user's own workout.
        model.initialize(
            story,
            photos,
            WorkoutPhotoListHeader(
                workoutName = intent.getStringExtra("EXTRA_WORKOUT_NAME").orEmpty(),
                workoutDate = intent.getStringExtra("EXTRA_WORKOUT_DATE").orEmpty(),
                activityTypeIconRes = intent.getIntExtra("EXTRA_ACTIVITY_TYPE_ICON_RES", 0),
                isCurrentUsersWorkout = intent.getBooleanExtra("EXTRA_IS_USERS_WORKOUT", false),
            ),
        )
        setContent {
            WorkoutPhotoListScreen(viewModel = model, onEffect = ::handleEffect)
        }
        // Back hands the story as it stands back to the caller.
        onBackPressedDispatcher.addCallback(this) {
            viewModel?.onEvent(PhotoListBackEvent)
        }
    }

    private fun handleEffect(effect: Action) {
        when (effect) {
            is FinishAction -> {
                val result = Intent()
                // Left out when the payload has no story, so a caller reading EXTRA_UPDATED_STORY
                // gets null.
                effect.payload.updatedActivityStory?.let { result.putExtra("EXTRA_UPDATED_STORY", it as Parcelable) }
                result.putExtra("EXTRA_ALL_REMOVED", effect.payload.allPhotosRemoved)
                // RESULT_OK is used whether or not every photo was removed. Only EXTRA_ALL_REMOVED
                // tells the two cases apart.
                setResult(Activity.RESULT_OK, result)
                finish()
            }
        }
    }
}
