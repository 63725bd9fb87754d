/*
 * Builds a WorkoutPhotoViewerState from the launching intent, loads it into
 * WorkoutPhotoViewerViewModel in onCreate, and renders WorkoutPhotoViewerScreen with the injected
 * social bar host and a set of callbacks. The view model's effects come back to onEffect. There
 * the activity writes its result and finishes, asks to confirm a delete, launches sharing and
 * records analytics. The social bar callbacks read the story from the view model each time they
 * fire, so they act on the story as it stands then. The close button, system back and the social
 * bar all send CloseClicked, so the view model builds the finishing payload.
 */
package com.pelritor.workout.photos.presentation

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.pelritor.workout.photos.presentation.state.WorkoutPhotoViewerUiEvent
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel
import com.ua.zenvenix.EntityRef
import com.ua.zenvenix.activitystory.ActivityStory
import com.ua.zenvenix.activitystory.Attachment
import com.velvadex.android.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AttachmentPhotoItem
import unnamed.ConfirmDeleteRequest
import unnamed.Effect
import unnamed.FeatureLogger
import unnamed.FinishEvent
import unnamed.PhotoDeletedEffect
import unnamed.PhotoShareEffect
import unnamed.PhotoShareLauncher
import unnamed.PhotoViewerAnalytics
import unnamed.PrivacyErrorPresenter
import unnamed.SocialBarCallbacks
import unnamed.SocialBarHost
import unnamed.SwipeEffect
import unnamed.UriPhotoItem
import unnamed.UrlPhotoItem
import unnamed.WorkoutPhotoDialogListener
import unnamed.WorkoutPhotoViewerHeader
import unnamed.WorkoutPhotoViewerState

/**
 * The photos of a workout's story one at a time, with its social bar; on an editable story the
 * photo shown can be removed. It finishes with EXTRA_UPDATED_STORY, EXTRA_FEED_POSITION,
 * EXTRA_PRIVACY_UPDATED and EXTRA_ALL_REMOVED (result code 100 once every photo is removed).
 */
@AndroidEntryPoint
class WorkoutPhotoViewerActivity : Hilt_WorkoutPhotoViewerActivity() {

    @Inject
    lateinit var featureLogger: FeatureLogger

    @Inject
    lateinit var photoShareLauncher: PhotoShareLauncher

    @Inject
    lateinit var privacyErrorPresenter: PrivacyErrorPresenter

    @Inject
    lateinit var socialBarHost: SocialBarHost

    @Inject
    lateinit var analytics: PhotoViewerAnalytics

    private val viewerViewModel: WorkoutPhotoViewerViewModel by viewModels()

    /**
     * A plain Java field, assigned in onCreate and null before it; the callbacks' safe calls allow
     * for that.
     */
    @JvmField
    var viewModel: WorkoutPhotoViewerViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = viewerViewModel
        viewModel = model
        model.load(readInput())
        setContent {
            WorkoutPhotoViewerScreen(
                viewModel = model,
                socialBarHost = socialBarHost,
                socialBarCallbacks = socialBarCallbacks(),
                onEffect = ::onEffect,
            )
        }
        onBackPressedDispatcher.addCallback(this) {
            // An open comment box of the social bar closes first.
            val bar = findViewById<android.view.View>(R.id.workout_photo_viewer_social_bar)
            // The bar is looked up by id because the screen adds it only once a bound state has a
            // story. Without a bar, or when the bar does not consume back, CloseClicked is sent.
            if (bar == null || !socialBarHost.onBackPressed(bar)) {
                viewModel?.onEvent(WorkoutPhotoViewerUiEvent.CloseClicked)
            }
        }
    }

    /**
     * Every extra is optional. Missing lists add no photos, missing booleans read as false, and a
     * missing story or workout ref is null.
     */
    private fun readInput(): WorkoutPhotoViewerState {
        // The story's photos come first, then the ones still being uploaded, then those known only by address.
        val photos = intent.getParcelableArrayListExtra<Parcelable>("EXTRA_REMOTE_ATTACHMENTS").orEmpty()
            .filterIsInstance<Attachment>().map { AttachmentPhotoItem(it) } +
            intent.getStringArrayListExtra("EXTRA_PENDING_URIS").orEmpty().map { UriPhotoItem(it) } +
            intent.getStringArrayListExtra("EXTRA_PREBUILT_URLS").orEmpty().map { UrlPhotoItem(it) }
        // hasExtra separates an absent feed position, which becomes null, from a real position 0,
        // which getIntExtra's default of 0 alone could not.
        return WorkoutPhotoViewerState(
            activityStory = intent.getParcelableExtra<Parcelable>("EXTRA_ACTIVITY_STORY") as? ActivityStory,
            workoutRef = intent.getParcelableExtra<Parcelable>("EXTRA_WORKOUT_REF") as? EntityRef<*>,
            photos = photos,
            editable = intent.getBooleanExtra("EXTRA_EDITABLE", false),
            feedPosition = if (intent.hasExtra("EXTRA_FEED_POSITION_IN")) intent.getIntExtra("EXTRA_FEED_POSITION_IN", 0) else null,
            header = if (intent.getBooleanExtra("EXTRA_HAS_HEADER", false)) {
                // Header extras are read only when EXTRA_HAS_HEADER is true; otherwise the header
                // is null.
                WorkoutPhotoViewerHeader(
                    displayName = intent.getStringExtra("EXTRA_HEADER_NAME").orEmpty(),
                    displayDate = intent.getStringExtra("EXTRA_HEADER_DATE").orEmpty(),
                    activityTypeIconRes = intent.getIntExtra("EXTRA_HEADER_ICON_RES", 0),
                )
            } else {
                null
            },
        )
    }

    /**
     * Null before onCreate or when the viewer was opened without a story, and the analytics calls
     * then receive that null.
     */
    private fun currentStory(): ActivityStory? = viewModel?.currentState?.activityStory

    /** The social bar likes and comments by itself; the viewer counts them and answers share and privacy errors. */
    private fun socialBarCallbacks() = SocialBarCallbacks(
        onLike = { analytics.trackLike(currentStory()) },
        onUnlike = { analytics.trackUnlike(currentStory()?.ref?.id) },
        onCommentClicked = { featureLogger.debug("WorkoutPhotoViewerActivity", "comment box opened") },
        onStoryCommented = { analytics.trackComment(currentStory()) },
        onStoryShared = { viewModel?.onEvent(WorkoutPhotoViewerUiEvent.ShareClicked) },
        onPrivacyError = { privacyErrorPresenter.show() },
        onBackPressed = { viewModel?.onEvent(WorkoutPhotoViewerUiEvent.CloseClicked) },
    )

    private fun onEffect(effect: Effect) {
        when (effect) {
            is FinishEvent -> {
                val payload = effect.payload
                val result = Intent()
                payload.updatedActivityStory?.let { result.putExtra("EXTRA_UPDATED_STORY", it as Parcelable) }
                payload.feedPosition?.let { result.putExtra("EXTRA_FEED_POSITION", it) }
                result.putExtra("EXTRA_PRIVACY_UPDATED", payload.privacyUpdated)
                result.putExtra("EXTRA_ALL_REMOVED", payload.allPhotosRemoved)
                // Dismissal is not tracked when every photo was removed.
                if (!payload.allPhotosRemoved) analytics.trackPhotoViewerDismissed()
                // 100 tells the caller that every photo was removed.
                setResult(if (payload.allPhotosRemoved) RESULT_ALL_REMOVED else Activity.RESULT_OK, result)
                finish()
            }
            // The dialog cannot be cancelled, so it closes only through its two buttons.
            // WorkoutPhotoDialogListener gets 0 for the positive button and 1 for the negative
            // one.
            ConfirmDeleteRequest -> AlertDialog.Builder(this)
                .setTitle(R.string.workout_photo_viewer_confirm_delete_title)
                .setMessage(R.string.workout_photo_viewer_confirm_delete_message)
                .setCancelable(false)
                .setPositiveButton(R.string.workout_photo_viewer_confirm_delete_positive, WorkoutPhotoDialogListener(this, 0))
                .setNegativeButton(R.string.workout_photo_viewer_confirm_delete_negative, WorkoutPhotoDialogListener(this, 1))
                .show()
            is PhotoShareEffect -> {
                analytics.trackShareTapped(effect.story)
                photoShareLauncher.launch(effect.story, "PhotoViewer")
            }
            PhotoDeletedEffect -> analytics.trackPhotoDeleted()
            is SwipeEffect -> analytics.trackSwipe(effect.index, effect.photoCount, effect.storyId)
        }
    }

    private companion object {
        /**
         * Differs from RESULT_OK (-1) and RESULT_CANCELED (0), so a caller can spot the
         * all-removed case by result code alone.
         */
        const val RESULT_ALL_REMOVED = 100
    }
}
