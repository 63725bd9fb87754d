package com.pelritor.workout.photos.presentation

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.viewinterop.AndroidView
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotoListViewModel
import com.velvadex.android.R
import unnamed.Action
import unnamed.AttachmentPhotoItem
import unnamed.PhotoListBackEvent
import unnamed.PhotoListEvent
import unnamed.PhotoListState
import unnamed.PhotoSelectedEvent
import unnamed.UriPhotoItem
import unnamed.UrlPhotoItem
import unnamed.WorkoutPhotoItem

/** The workout photo list: the workout's name, date and icon over its photos; effects go to [onEffect]. */
@Composable
fun WorkoutPhotoListScreen(
    viewModel: WorkoutPhotoListViewModel,
    onEffect: (Action) -> Unit,
) {
    LaunchedEffect(viewModel) {
        viewModel.effects.collect { onEffect(it) }
    }
    val state by viewModel.state.collectAsState()
    AndroidView(
        factory = { context -> WorkoutPhotoListViews(context, viewModel::onEvent) },
        update = { views -> state?.let { views.bind(it) } },
    )
}

private class WorkoutPhotoListViews(
    context: Context,
    private val onEvent: (PhotoListEvent) -> Unit,
) : LinearLayout(context) {
    private val icon = ImageView(context)
    private val name = TextView(context).apply { id = R.id.workout_photo_list_name; textSize = 20f }
    private val date = TextView(context).apply { id = R.id.workout_photo_list_date }
    private val photos = LinearLayout(context).apply { id = R.id.workout_photo_list_photos; orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(Button(context).apply {
            id = R.id.workout_photo_list_back
            setText(R.string.workout_photo_list_back)
            setOnClickListener { onEvent(PhotoListBackEvent) }
        })
        addView(LinearLayout(context).apply {
            addView(icon, LayoutParams(ICON_PX, ICON_PX))
            addView(LinearLayout(context).apply {
                orientation = VERTICAL
                addView(name)
                addView(date)
            })
        })
        addView(photos)
    }

    fun bind(state: PhotoListState) {
        name.text = state.info.workoutName
        date.text = state.info.workoutDate
        // A zero resource id means the workout's activity type has no icon.
        if (state.info.activityTypeIconRes != 0) icon.setImageResource(state.info.activityTypeIconRes)
        icon.visibility = if (state.info.activityTypeIconRes != 0) View.VISIBLE else View.GONE
        photos.removeAllViews()
        state.photos.forEachIndexed { index, photo ->
            photos.addView(photoView(context, photo, index).apply {
                // Only the owner of the workout can remove its photos.
                if (state.enabled) setOnClickListener { onEvent(PhotoSelectedEvent(index)) }
            }, LayoutParams(LayoutParams.MATCH_PARENT, PHOTO_PX))
        }
    }

    private companion object {
        const val ICON_PX = 96
        const val PHOTO_PX = 320
    }
}

/**
 * A workout photo's view: a photo on this device is shown from its file; a story attachment or
 * web photo, which this app does not download, is a grey panel named after its place or address.
 */
internal fun photoView(context: Context, photo: WorkoutPhotoItem, index: Int): ImageView = ImageView(context).apply {
    scaleType = ImageView.ScaleType.CENTER_CROP
    setBackgroundColor(Color.LTGRAY)
    contentDescription = when (photo) {
        is AttachmentPhotoItem -> context.getString(R.string.workout_photo_list_photo, index + 1)
        is UrlPhotoItem -> photo.url
        is UriPhotoItem -> photo.uri.also { setImageURI(Uri.parse(it)) }
    }
}
