/*
 * Shows a workout's share pages inside Compose by hosting a classic Android view tree through
 * AndroidView, and rebinds that tree on each state change. One coroutine, keyed on the view model,
 * first starts collecting the view model's one-off events and then initializes it and loads the
 * content. Each event becomes a presenter call, a privacy dialog, an error toast, or a page
 * snapshot sent back to the view model. The view class turns each state into the page shown and
 * rows of page and option buttons, and sends their clicks back as events.
 */
package com.pelritor.workout.share.presentation

import android.app.AlertDialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.pelritor.workout.share.domain.usecase.LoadShareContentUseCase
import com.pelritor.workout.share.domain.usecase.RefreshShareContentUseCase
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareViewModel
import com.velvadex.android.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import unnamed.MapPage
import unnamed.PhotoPage
import unnamed.ShareBranding
import unnamed.ShareInput
import unnamed.ShareIntentPresenter
import unnamed.ShareNoContent
import unnamed.ShareOption
import unnamed.SharePreview
import unnamed.StatsPage
import unnamed.SummaryPage
import unnamed.WorkoutShareEvent
import unnamed.WorkoutShareScreenState
import unnamed.WorkoutShareUiEvent

/**
 * The original workout share screen: the workout's pages (photos, map, stats, summary) with a page
 * row, the share options enabled on the page shown, and cancel. The content is loaded here and
 * handed to the view model; images and links go out through [analyticsTracker], the share sheet's
 * presenter.
 */
@Composable
fun ShareScreenV1(
    branding: ShareBranding,
    input: ShareInput,
    analyticsTracker: ShareIntentPresenter,
    loadShareContentUseCase: LoadShareContentUseCase,
    refreshShareContentUseCase: RefreshShareContentUseCase,
    viewModel: WorkoutShareViewModel,
    onBack: () -> Unit,
    onShowImagePicker: () -> Unit,
) {
    val context = LocalContext.current
    // With no keys, remember builds the views once and keeps the callbacks from that first run, so
    // later recompositions reuse the same tree.
    val views = remember { WorkoutShareV1Views(context, viewModel, onBack, onShowImagePicker) }
    // Keyed on the view model, so a different view model cancels this work and loads again;
    // leaving the composition cancels it too.
    LaunchedEffect(viewModel) {
        // Collecting starts before the content loads, so no event of the first render is lost.
        launch(start = CoroutineStart.UNDISPATCHED) {
            // A snapshot request is answered at once by drawing the current page; the bitmap is
            // null when the page has not been laid out yet.
            viewModel.events.collect { event ->
                when (event) {
                    is WorkoutShareUiEvent.LaunchShareIntent -> analyticsTracker.shareImage(event.uri, event.packageName)
                    is WorkoutShareUiEvent.LaunchShareLink -> analyticsTracker.shareLink(event.link, event.packageName)
                    is WorkoutShareUiEvent.CopyShareLink -> analyticsTracker.copyLink(event.link)
                    is WorkoutShareUiEvent.ShareImageSnapshotRequested -> viewModel.onEvent(
                        WorkoutShareEvent.ShareImageSnapshotReady(event.option, views.snapshot(), event.isStyleApplied),
                    )
                    // Each dialog answer goes back to the view model: the positive button
                    // confirms, the negative button denies, and closing the dialog by back or an
                    // outside tap counts as dismissed.
                    WorkoutShareUiEvent.RequestPrivacyDialog -> AlertDialog.Builder(context)
                        .setMessage(R.string.workout_share_v1_privacy_message)
                        .setPositiveButton(R.string.workout_share_v1_privacy_confirm) { _, _ -> viewModel.onEvent(WorkoutShareEvent.PrivacyConfirmed) }
                        .setNegativeButton(R.string.workout_share_v1_privacy_deny) { _, _ -> viewModel.onEvent(WorkoutShareEvent.PrivacyDenied) }
                        .setOnCancelListener { viewModel.onEvent(WorkoutShareEvent.PrivacyDismissed) }
                        .show()
                    // Only the unknown error is shown here; any other event that reaches this
                    // point is ignored.
                    WorkoutShareUiEvent.ShareErrorUnknownError -> Toast.makeText(context, R.string.workout_share_failed, Toast.LENGTH_SHORT).show()
                    else -> Unit
                }
            }
        }
        // The view model is initialized before the load so it holds the input and brand icon when
        // content arrives; this first load passes no story, unlike the refresh below.
        viewModel.initialize(input, branding.brandIconRes, null)
        loadShareContentUseCase.loadContent(input.workoutId, input.activityStory)
            .onSuccess { viewModel.onContentLoaded(it, null) }
            .onFailure { viewModel.onContentLoadFailed(it) }
    }
    // Coming back to the screen reloads the workout and its story.
    OnReturnToScreen {
        lifecycleScope.launch {
            // The refresh starts from the story the view model holds now, and passes on the new
            // story together with the content; a failure goes to the same handler as the first
            // load.
            refreshShareContentUseCase.refreshContent(input.workoutId, viewModel.getStoryForShare())
                .onSuccess { (story, content) -> viewModel.onContentLoaded(content, story) }
                .onFailure { viewModel.onContentLoadFailed(it) }
        }
    }
    val state by viewModel.state.collectAsState()
    // The factory only returns the remembered views, so the tree is never rebuilt; update calls
    // bind with every new state.
    AndroidView(
        factory = { views },
        update = { it.bind(state) },
    )
}

/** The screen's views: title, the page shown (a spinner while loading), page row, options, add photo and cancel. */
private class WorkoutShareV1Views(
    context: Context,
    private val viewModel: WorkoutShareViewModel,
    onBack: () -> Unit,
    onShowImagePicker: () -> Unit,
) : LinearLayout(context) {
    private val page = FrameLayout(context).apply { id = R.id.workout_share_v1_page }
    private val photo = ImageView(context).apply { adjustViewBounds = true }
    private val label = TextView(context).apply { gravity = Gravity.CENTER; textSize = 18f }
    private val progress = ProgressBar(context)
    private val pages = LinearLayout(context).apply { id = R.id.workout_share_v1_pages; gravity = Gravity.CENTER }
    private val options = LinearLayout(context).apply { id = R.id.workout_share_v1_options; gravity = Gravity.CENTER }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(TextView(context).apply { setText(R.string.workout_share_title); textSize = 20f })
        page.addView(photo)
        page.addView(label)
        addView(page)
        addView(progress)
        addView(pages)
        addView(options)
        addView(Button(context).apply {
            setText(R.string.workout_share_button_add_photo)
            setOnClickListener { onShowImagePicker() }
        })
        addView(Button(context).apply {
            id = R.id.workout_share_button_cancel
            setText(R.string.workout_share_button_cancel)
            setOnClickListener { onBack() }
        })
    }

    /** The page shown, drawn into a bitmap: the image that an image option shares. */
    fun snapshot(): Bitmap? {
        // Before layout the page measures 0 by 0, and a bitmap cannot be created with a zero side,
        // so null is returned instead.
        if (page.width == 0 || page.height == 0) return null
        // Four bytes per pixel: a 1080 by 1080 page gives a bitmap of 4,665,600 bytes.
        return Bitmap.createBitmap(page.width, page.height, Bitmap.Config.ARGB_8888).also { page.draw(Canvas(it)) }
    }

    fun bind(state: WorkoutShareScreenState) {
        val ready = state as? SharePreview
        // The spinner shows for every state that is neither a preview nor ShareNoContent.
        progress.visibility = if (ready == null && state != ShareNoContent) View.VISIBLE else View.GONE
        // getOrNull turns an out-of-range index into no page: with 3 pages, currentPage 3 clears
        // the photo and blanks the label.
        val item = ready?.pages?.getOrNull(ready.currentPage)
        photo.setImageURI((item as? PhotoPage)?.let { Uri.parse(it.url) })
        label.text = when (item) {
            MapPage -> context.getString(R.string.workout_share_v1_page_map)
            // Each stat gets one line, with the value before the label: a value 12 with label km
            // reads "12 km".
            StatsPage -> ready.stats.joinToString("\n") { "${it.value} ${it.label}" }
            SummaryPage -> context.getString(R.string.workout_share_v1_page_summary)
            else -> if (state == ShareNoContent) context.getString(R.string.workout_share_load_failed) else ""
        }
        val count = ready?.pages?.size ?: 0
        // The row is rebuilt only when the page count changes; each button carries only its index.
        if (pages.childCount != count) {
            pages.removeAllViews()
            repeat(count) { index ->
                pages.addView(Button(context).apply {
                    text = (index + 1).toString()
                    setOnClickListener { viewModel.onEvent(WorkoutShareEvent.CurrentPageChanged(index)) }
                })
            }
        }
        // With no preview, comparing against null is false, so no button is selected.
        for (index in 0 until pages.childCount) pages.getChildAt(index).isSelected = index == ready?.currentPage
        // The row is rebuilt when the option count changes; with no preview the size is null, the
        // comparison always differs, and the row is cleared.
        if (options.childCount != ready?.options?.size) {
            options.removeAllViews()
            ready?.options?.forEach { option ->
                options.addView(Button(context).apply {
                    tag = option
                    setOnClickListener { viewModel.onEvent(WorkoutShareEvent.OptionSelected(option)) }
                })
            }
        }
        for (index in 0 until options.childCount) {
            val button = options.getChildAt(index)
            // An option is usable only when the state enables it and no share is running.
            val enabled = ready != null && button.tag in ready.enabledOptions && !ready.isSharing
            // A disabled button shows the waiting text at half opacity; getValue throws for an
            // option missing from OPTION_LABELS.
            button.isEnabled = enabled
            (button as Button).setText(
                if (enabled) OPTION_LABELS.getValue(button.tag as ShareOption) else R.string.share_option_waiting,
            )
            button.alpha = if (enabled) 1f else 0.5f
        }
    }

    private companion object {
        /**
         * Gives the label text for each of the seven share options, looked up on every bind.
         */
        val OPTION_LABELS = mapOf(
            ShareOption.FACEBOOK to R.string.share_option_facebook,
            ShareOption.INSTAGRAM to R.string.share_option_instagram,
            ShareOption.TWITTER to R.string.share_option_twitter,
            ShareOption.DOWNLOAD to R.string.share_option_download,
            ShareOption.SHARE_LINK to R.string.share_option_share_link,
            ShareOption.COPY_LINK to R.string.share_option_copy_link,
            ShareOption.MORE to R.string.share_option_more,
        )
    }
}
