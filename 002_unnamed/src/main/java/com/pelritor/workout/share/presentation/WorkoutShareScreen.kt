/*
 * Drives the improved workout share flow from a Compose entry point that hosts classic Android
 * views. A single LaunchedEffect subscribes to the view model's effects and calls start with a
 * card style and share-text formats. It then loads the workout's content and hands it over through
 * updateContent or onLoadFailed. Each later resume, detected by OnReturnToScreen, sends Resume and
 * refreshes the content from the view model's current story. WorkoutShareViews renders each state
 * and, on each bind, reports map placeholder cards back to the view model as failed snapshots,
 * posted so the event arrives after the bind.
 */
package com.pelritor.workout.share.presentation

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pelritor.workout.share.domain.usecase.LoadShareContentUseCase
import com.pelritor.workout.share.domain.usecase.RefreshShareContentUseCase
import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel
import com.velvadex.android.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import unnamed.CloseEffect
import unnamed.Dismiss
import unnamed.LoadFailed
import unnamed.NeedsPhotoItem
import unnamed.OnMapSnapshotFailed
import unnamed.OpenPhotoPicker
import unnamed.PageSelected
import unnamed.PlaceholderItem
import unnamed.ShareReadyState
import unnamed.RequestPageEffect
import unnamed.Resume
import unnamed.SectionScrolled
import unnamed.ShareBranding
import unnamed.ShareButtonState
import unnamed.ShareCardStyle
import unnamed.ShareClicked
import unnamed.ShareComposerMapStyle
import unnamed.ShareFailed
import unnamed.ShareInput
import unnamed.ShareIntentPresenter
import unnamed.ShareRequest
import unnamed.ShareTextFormats
import unnamed.ShareUiState
import unnamed.ShowPhotoPrompt
import unnamed.SnapshotItem
import unnamed.WriteFile

/**
 * The improved workout share screen: the workout's cards with a page row, a share button (or add
 * photo, on the user-image card without one) and cancel. The content is loaded here and handed to
 * the view model; written cards go out through [analyticsTracker], the share sheet's presenter.
 */
@Composable
fun ShareScreenV2(
    branding: ShareBranding,
    input: ShareInput,
    analyticsTracker: ShareIntentPresenter,
    loadShareContentUseCase: LoadShareContentUseCase,
    refreshShareContentUseCase: RefreshShareContentUseCase,
    viewModel: WorkoutShareV2ViewModel,
    onBack: () -> Unit,
    onShowImagePicker: () -> Unit,
) {
    // Captured for the toasts below and for resolving the share-text formats passed to start.
    val context = LocalContext.current
    LaunchedEffect(viewModel) {
        // Collecting starts before the content loads, so no effect of the first render is lost.
        launch(start = CoroutineStart.UNDISPATCHED) {
            viewModel.getEffects().collect { effect ->
                when (effect) {
                    CloseEffect -> onBack()
                    is RequestPageEffect -> viewModel.onEvent(SectionScrolled(effect.index))
                    // The photo prompt and the explicit picker request both open the host's image
                    // picker.
                    ShowPhotoPrompt, OpenPhotoPicker -> onShowImagePicker()
                    is WriteFile -> analyticsTracker.shareCard(
                        ShareRequest(
                            imageUri = effect.file,
                            text = effect.title.orEmpty(),
                            link = effect.url,
                            campaign = CAMPAIGN,
                            feedType = if (input.fromFeed) "feed" else CAMPAIGN,
                            imageSelected = null,
                            workoutPrivacy = null,
                        ),
                    )
                    is ShareFailed -> Toast.makeText(context, R.string.workout_share_failed, Toast.LENGTH_SHORT).show()
                    LoadFailed -> Toast.makeText(context, R.string.workout_share_load_failed, Toast.LENGTH_SHORT).show()
                    else -> Unit
                }
            }
        }
        // Called before any content is loaded, so start always comes before the first
        // updateContent.
        viewModel.start(
            input,
            ShareCardStyle(
                brandColorRes = branding.brandColorRes,
                lockupIconRes = branding.lockupIconRes,
                appNameUpperCase = branding.appNameUpperCase,
                condensedBoldFontRes = R.font.barlow_semi_bold,
                boldFontRes = R.font.barlow_semi_bold,
            ),
            ShareTextFormats(
                withActivity = context.getString(R.string.workout_share_text_with_activity),
                withoutActivity = context.getString(R.string.workout_share_text_without_activity),
                appName = branding.appName,
            ),
        )
        // Suspends inside the effect, so leaving the composition cancels the load. The first load
        // passes null as the story argument, while refreshes pass the refreshed story.
        loadShareContentUseCase.loadContent(input.workoutId, input.activityStory)
            .onSuccess { viewModel.updateContent(it, null) }
            .onFailure { viewModel.onLoadFailed(it) }
    }
    // Coming back to the screen frees the share button and reloads the workout and its story.
    OnReturnToScreen {
        // Sent before the refresh starts, so the view model learns of the return even if the
        // refresh fails.
        viewModel.onEvent(Resume)
        // Launched in the owner's lifecycleScope, reachable because the lambda's receiver is the
        // LifecycleOwner. The story is read from the view model at launch, so the refresh starts
        // from the latest story it holds.
        lifecycleScope.launch {
            refreshShareContentUseCase.refreshContent(input.workoutId, viewModel.getActivityStory())
                .onSuccess { (story, content) -> viewModel.updateContent(content, story) }
                .onFailure { viewModel.onLoadFailed(it) }
        }
    }
    val state by viewModel.getUiState().collectAsState()
    AndroidView(
        factory = { WorkoutShareViews(it, viewModel) },
        update = { it.bind(state) },
    )
}

/**
 * The feed type falls back to this value unless the share was opened from the feed, which sends
 * "feed" instead.
 */
private const val CAMPAIGN = "workout_share"

/** The screen's views: title, the selected card (a spinner while it is drawn), page row, share and cancel. */
private class WorkoutShareViews(context: Context, private val viewModel: WorkoutShareV2ViewModel) : LinearLayout(context) {
    private val card = ImageView(context).apply { id = R.id.workout_share_card; adjustViewBounds = true }
    private val progress = ProgressBar(context)
    private val pages = LinearLayout(context).apply { id = R.id.workout_share_pages; gravity = Gravity.CENTER }
    /**
     * Its label is set in bind because it switches between share and add photo.
     */
    private val share = Button(context).apply {
        id = R.id.workout_share_button_share
        setOnClickListener { viewModel.onEvent(ShareClicked) }
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(TextView(context).apply { setText(R.string.workout_share_title); textSize = 20f })
        addView(card)
        addView(progress)
        addView(pages)
        addView(share)
        addView(Button(context).apply {
            id = R.id.workout_share_button_cancel
            setText(R.string.workout_share_button_cancel)
            setOnClickListener { viewModel.onEvent(Dismiss) }
        })
    }

    /**
     * Any state other than ShareReadyState shows the spinner with no items, no image, the share
     * label and a disabled button.
     */
    fun bind(state: ShareUiState) {
        val ready = state as? ShareReadyState
        val items = ready?.items.orEmpty()
        val selected = ready?.selectedIndex ?: 0
        val item = items.getOrNull(selected)
        // Snapshot and needs-photo items carry a bitmap; any other item, or no item, clears the
        // image.
        card.setImageBitmap((item as? SnapshotItem)?.bitmap ?: (item as? NeedsPhotoItem)?.bitmap)
        // The spinner shows until the state is ready, and again whenever the selected item is a
        // PlaceholderItem.
        progress.visibility = if (ready == null || item is PlaceholderItem) View.VISIBLE else View.GONE
        share.setText(if (ready?.buttonState == ShareButtonState.NEEDS_PHOTO) R.string.workout_share_button_add_photo else R.string.workout_share_button_share)
        // NEEDS_PHOTO keeps the button enabled under the add-photo label; only UNAVAILABLE or a
        // busy state disables it.
        val canShare = ready != null && ready.buttonState != ShareButtonState.UNAVAILABLE && !ready.isBusy
        share.isEnabled = canShare
        share.alpha = if (canShare) 1f else 0.5f
        // Page buttons are rebuilt only when the item count changes, for example when the view
        // model drops a failed map card. Each button sends its own index.
        if (pages.childCount != items.size) {
            pages.removeAllViews()
            items.indices.forEach { index ->
                pages.addView(Button(context).apply {
                    text = (index + 1).toString()
                    setOnClickListener { viewModel.onEvent(PageSelected(index)) }
                })
            }
        }
        // Marks only the selected page's button; with selectedIndex 0, only the first.
        for (index in 0 until pages.childCount) pages.getChildAt(index).isSelected = index == selected
        // The map snapshots come from the map SDK's view, which this screen does not hold: the map
        // cards are reported as failed, and the view model drops them.
        items.filter { it is PlaceholderItem && it.variant.mapStyle in MAP_STYLES }
            .forEach { post { viewModel.onEvent(OnMapSnapshotFailed(it.variant)) } }
    }

    private companion object {
        /**
         * Only placeholders with these two map styles are reported as failed; placeholders of any
         * other style stay as they are.
         */
        val MAP_STYLES = setOf(ShareComposerMapStyle.NORMAL_MAP, ShareComposerMapStyle.SATELLITE_MAP)
    }
}

/**
 * Runs [onReturn] on each resume but the first: coming back to the screen (from the share sheet or
 * the photo picker); the first resume is the screen's start.
 */
@Composable
internal fun OnReturnToScreen(onReturn: LifecycleOwner.() -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The observer is tied to this owner; a new owner disposes the old effect and starts again
    // with a fresh flag.
    DisposableEffect(lifecycleOwner) {
        // Local to the effect, so the first resume is skipped again for each new owner.
        var resumed = false
        val observer = LifecycleEventObserver { owner, event ->
            if (event != Lifecycle.Event.ON_RESUME) return@LifecycleEventObserver
            // Adding an observer to a lifecycle that is already resumed delivers ON_RESUME at
            // once. The skipped first resume is therefore either that catch-up event or the
            // screen's real first resume; only later ones call onReturn.
            if (!resumed) {
                resumed = true
                return@LifecycleEventObserver
            }
            owner.onReturn()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Removes the observer when the owner changes or the composable leaves, so a disposed
        // screen gets no further returns.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
