/*
 * Bridges WorkoutPhotosViewModel to classic Android views inside Compose. The composable collects
 * the view model's effects for the host and its state for rendering. AndroidView builds
 * WorkoutPhotosViews once and calls bind with every new state. The views keep a fixed title, tab
 * row and share/done row, and rebuild only a middle container per state, picking the photos or
 * stats layout by the selected tab. Every tap becomes a WorkoutPhotosAction through the view
 * model's onEvent, except taking a photo, which goes straight to the host's onTakePhoto callback.
 */
package com.pelritor.workout.photos.presentation

import android.content.Context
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
import com.pelritor.workout.photos.presentation.viewmodel.WorkoutPhotosViewModel
import com.velvadex.android.R
import unnamed.AddMorePhotos
import unnamed.AddPhotoTapped
import unnamed.CancelTapped
import unnamed.ChangeTab
import unnamed.DoneTapped
import unnamed.HideRemoveConfirm
import unnamed.MakeCoverTapped
import unnamed.OnAvailableStatTappedAction
import unnamed.PhotoTapped
import unnamed.RemovePhotoIndex
import unnamed.RemoveTapped
import unnamed.ShareStatType
import unnamed.ShareTapped
import unnamed.ShowRemoveConfirm
import unnamed.WorkoutPhotosAction
import unnamed.WorkoutPhotosEffect
import unnamed.WorkoutPhotosState
import unnamed.WorkoutPhotosTab
import unnamed.WorkoutPhotosUiState

/**
 * The workout photos screen: a photos tab (the photos, cover, remove, add) and a stats tab (the
 * card's three slots and the workout's stats), with share and done. Effects go to [onEffect].
 */
@Composable
fun WorkoutPhotosScreen(
    viewModel: WorkoutPhotosViewModel,
    onTakePhoto: () -> Unit,
    onEffect: (WorkoutPhotosEffect) -> Unit,
) {
    // Keyed on the view model, so collection starts once, restarts only if another view model
    // instance is passed, and is cancelled when the composable leaves the composition.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { onEffect(it) }
    }
    // Each new state value recomposes this function, which reruns the AndroidView update below.
    val state by viewModel.state.collectAsState()
    // The factory runs once for this placement and captures the view model's onEvent. Update runs
    // after it and on each recomposition, so bind sees the first state as well as every later one.
    AndroidView(
        factory = { context -> WorkoutPhotosViews(context, viewModel::onEvent, onTakePhoto) },
        update = { it.bind(state) },
    )
}

/** The screen's views, rebuilt from each state; taps become the view model's actions. */
private class WorkoutPhotosViews(
    context: Context,
    private val onEvent: (WorkoutPhotosAction) -> Unit,
    private val onTakePhoto: () -> Unit,
) : LinearLayout(context) {
    /**
     * Only this container is cleared on bind; the views added in init stay for the life of the
     * layout.
     */
    private val content = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(TextView(context).apply { setText(R.string.workout_photos_title); textSize = 20f })
        addView(LinearLayout(context).apply {
            addView(button(R.id.workout_photos_tab_photos, R.string.workout_photos_tab_photos) { onEvent(ChangeTab(WorkoutPhotosTab.Photos)) })
            addView(button(R.id.workout_photos_tab_stats, R.string.workout_photos_tab_stats) { onEvent(ChangeTab(WorkoutPhotosTab.Stats)) })
        })
        addView(content)
        addView(LinearLayout(context).apply {
            addView(button(R.id.workout_photos_share, R.string.workout_photos_share) { onEvent(ShareTapped) })
            addView(button(R.id.workout_photos_done, R.string.workout_photos_done) { onEvent(DoneTapped) })
        })
    }

    private fun button(id: Int, text: Int, onClick: () -> Unit) = Button(context).apply {
        this.id = id
        setText(text)
        setOnClickListener { onClick() }
    }

    /**
     * A state that is not a WorkoutPhotosState leaves the middle area empty, because it was
     * cleared first, while the title, tabs and share/done row stay.
     */
    fun bind(uiState: WorkoutPhotosUiState) {
        content.removeAllViews()
        val state = uiState as? WorkoutPhotosState ?: return
        when (state.selectedTab) {
            WorkoutPhotosTab.Photos -> bindPhotos(state)
            WorkoutPhotosTab.Stats -> bindStats(state)
        }
    }

    private fun bindPhotos(state: WorkoutPhotosState) {
        val row = LinearLayout(context).apply { id = R.id.workout_photos_list }
        // Each photo string is parsed as a URI and shown at its list position. That position
        // decides the dimming and is the index its tap sends.
        state.photos.photos.forEachIndexed { index, uri ->
            row.addView(ImageView(context).apply {
                setImageURI(Uri.parse(uri))
                // The selected photo shows in full, the others dimmed.
                alpha = if (index == state.selectedIndex) 1f else 0.5f
                contentDescription = uri
                setOnClickListener { onEvent(RemovePhotoIndex(index)) }
            }, LayoutParams(PHOTO_PX, PHOTO_PX))
        }
        content.addView(row)
        // The branches are checked in order, so when the add sheet and the remove confirm are both
        // flagged, only the add sheet's buttons show. With neither flagged, the default add, cover
        // and remove buttons show.
        when {
            state.isAddSheetPresented -> {
                content.addView(button(R.id.workout_photos_choose, R.string.share_add_photo_choose) { onEvent(AddMorePhotos) })
                content.addView(button(R.id.workout_photos_take, R.string.share_add_photo_take_photo) { onTakePhoto() })
                content.addView(button(R.id.workout_photos_cancel, R.string.challenge_share_button_cancel) { onEvent(CancelTapped) })
            }
            state.isRemoveConfirmPresented -> {
                content.addView(TextView(context).apply { setText(R.string.workout_photos_remove_confirm) })
                content.addView(button(R.id.workout_photos_remove_confirmed, R.string.workout_photos_remove) { onEvent(RemoveTapped) })
                content.addView(button(R.id.workout_photos_keep, R.string.workout_photos_keep) { onEvent(HideRemoveConfirm) })
            }
            else -> {
                content.addView(button(R.id.workout_photos_add, R.string.workout_photos_add) { onEvent(AddPhotoTapped) })
                content.addView(button(R.id.workout_photos_make_cover, R.string.workout_photos_make_cover) { onEvent(MakeCoverTapped) })
                content.addView(button(R.id.workout_photos_remove, R.string.workout_photos_remove) { onEvent(ShowRemoveConfirm) })
            }
        }
    }

    private fun bindStats(state: WorkoutPhotosState) {
        val slots = LinearLayout(context).apply { id = R.id.workout_photos_slots }
        // One button per card slot: an EMPTY slot shows a plus and any other shows its value and
        // label. The slot whose index equals movingIndex is marked selected; with movingIndex 1,
        // that is the second slot.
        state.selectedStats.forEachIndexed { index, stat ->
            slots.addView(Button(context).apply {
                text = if (stat.type == ShareStatType.EMPTY) "+" else "${stat.value} ${stat.label}"
                isSelected = index == state.movingIndex
                setOnClickListener { onEvent(PhotoTapped(index)) }
            })
        }
        content.addView(slots)
        val available = LinearLayout(context).apply { id = R.id.workout_photos_stats; orientation = VERTICAL }
        // EMPTY stats are filtered out here, so they appear only as plus slots in the row above.
        state.availableStats.filter { it.type != ShareStatType.EMPTY }.forEach { stat ->
            available.addView(Button(context).apply {
                text = "${stat.value} ${stat.label}"
                // A stat can only be placed once a slot is picked.
                visibility = if (state.movingIndex != null) View.VISIBLE else View.INVISIBLE
                setOnClickListener { onEvent(OnAvailableStatTappedAction(stat)) }
            })
        }
        content.addView(available)
    }

    private companion object {
        /**
         * Passed as the LayoutParams width and height, which are in pixels, so each thumbnail is
         * 160 by 160 pixels whatever the screen density.
         */
        const val PHOTO_PX = 160
    }
}
