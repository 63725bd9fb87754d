/*
 * Joins WorkoutPhotoViewerViewModel to a classic view hierarchy. A LaunchedEffect passes one-shot
 * events to onEffect, and the state flow is collected as Compose state whose changes rebind
 * WorkoutPhotoViewerViews. The AndroidView factory builds the views once, and later updates rebind
 * them in place, so bind must reset everything it shows on each call. User actions return to the
 * view model as WorkoutPhotoViewerUiEvent values through onEvent. The social bar view is created
 * on the first bind that has a story and reused after that.
 */
package com.pelritor.workout.photos.presentation

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.viewinterop.AndroidView
import com.pelritor.workout.photos.presentation.state.WorkoutPhotoViewerUiEvent
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoViewerViewModel
import com.velvadex.android.R
import unnamed.Effect
import unnamed.PhotoViewerState
import unnamed.SocialBarCallbacks
import unnamed.SocialBarHost

/**
 * The workout photo viewer: close, the workout's header, the photo shown with its place among the
 * others and buttons to the neighbours, remove and share, and the story's social bar. While the
 * state loads the screen stays blank. Effects go to [onEffect].
 */
@Composable
fun WorkoutPhotoViewerScreen(
    viewModel: WorkoutPhotoViewerViewModel,
    socialBarHost: SocialBarHost,
    socialBarCallbacks: SocialBarCallbacks,
    onEffect: (Effect) -> Unit,
) {
    // Keyed on the view model, so a new instance restarts collection while plain recompositions do
    // not.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { onEffect(it) }
    }
    val state by viewModel.stateFlow.collectAsState()
    // Only a PhotoViewerState is bound; any other state leaves the views as they were.
    AndroidView(
        factory = { context -> WorkoutPhotoViewerViews(context, viewModel::onEvent, socialBarHost, socialBarCallbacks) },
        update = { views -> (state as? PhotoViewerState)?.let { views.bind(it) } },
    )
}

private class WorkoutPhotoViewerViews(
    context: Context,
    private val onEvent: (WorkoutPhotoViewerUiEvent) -> Unit,
    private val socialBarHost: SocialBarHost,
    private val socialBarCallbacks: SocialBarCallbacks,
) : LinearLayout(context) {
    private val name = TextView(context).apply { id = R.id.workout_photo_viewer_name; textSize = 18f }
    private val date = TextView(context)
    private val photo = FrameLayout(context).apply { id = R.id.workout_photo_viewer_photo }
    private val position = TextView(context).apply { id = R.id.workout_photo_viewer_position }
    private val previous = button(R.id.workout_photo_viewer_previous, R.string.workout_photo_viewer_previous)
    private val next = button(R.id.workout_photo_viewer_next, R.string.workout_photo_viewer_next)
    private val delete = button(R.id.workout_photo_viewer_delete, R.string.workout_photo_viewer_more_options_content_description) {
        onEvent(WorkoutPhotoViewerUiEvent.DeleteClicked)
    }
    private val share = button(R.id.workout_photo_viewer_share, R.string.workout_photo_viewer_share) {
        onEvent(WorkoutPhotoViewerUiEvent.ShareClicked)
    }
    private val socialSlot = FrameLayout(context)
    /**
     * Null until bind first sees a story; kept afterwards so the bar is added to socialSlot only
     * once.
     */
    private var socialBar: View? = null

    init {
        orientation = VERTICAL
        addView(button(R.id.workout_photo_viewer_close, R.string.workout_photo_viewer_close) {
            onEvent(WorkoutPhotoViewerUiEvent.CloseClicked)
        })
        addView(name)
        addView(date)
        addView(photo, LayoutParams(LayoutParams.MATCH_PARENT, PHOTO_PX))
        addView(LinearLayout(context).apply {
            addView(previous)
            addView(position)
            addView(next)
        })
        addView(LinearLayout(context).apply {
            addView(delete)
            addView(share)
        })
        addView(socialSlot)
    }

    /**
     * The no-op default lets previous and next be built here; bind gives them page handlers once
     * the current index is known.
     */
    private fun button(id: Int, text: Int, onClick: () -> Unit = {}) = Button(context).apply {
        this.id = id
        setText(text)
        setOnClickListener { onClick() }
    }

    fun bind(state: PhotoViewerState) {
        name.text = state.info?.displayName.orEmpty()
        date.text = state.info?.displayDate.orEmpty()
        photo.removeAllViews()
        // An index outside the list leaves the photo frame empty instead of throwing.
        state.photos.getOrNull(state.index)?.let { photo.addView(photoView(context, it, state.index)) }
        // The position is one-based: index 0 of 3 photos reads as 1 and 3.
        position.text = context.getString(R.string.workout_photo_viewer_position, state.index + 1, state.photos.size)
        previous.isEnabled = state.index > 0
        // The listener is replaced on each bind so it captures this state's index. Otherwise it
        // would page from an older one.
        previous.setOnClickListener { onEvent(WorkoutPhotoViewerUiEvent.PageChanged(state.index - 1)) }
        // With 3 photos the last index is 2, so next is disabled there. With no photos, size - 1
        // is -1, so previous and next are both disabled.
        next.isEnabled = state.index < state.photos.size - 1
        next.setOnClickListener { onEvent(WorkoutPhotoViewerUiEvent.PageChanged(state.index + 1)) }
        delete.visibility = if (state.editable) View.VISIBLE else View.GONE
        // Sharing and the social bar need the story.
        share.visibility = if (state.activityStory != null) View.VISIBLE else View.GONE
        // Without a story, bind stops here, so an existing social bar keeps the last story it was
        // given.
        val story = state.activityStory ?: return
        val bar = socialBar
        if (bar == null) {
            socialBar = socialBarHost.createView(context, story, socialBarCallbacks).also {
                it.id = R.id.workout_photo_viewer_social_bar
                socialSlot.addView(it)
            }
        } else {
            // Reuses the bar made for the first story and passes it each later story.
            socialBarHost.updateStory(bar, story)
        }
    }

    private companion object {
        const val PHOTO_PX = 480
    }
}
