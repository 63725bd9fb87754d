/*
 * Runs a workout-share screen: start stores the input, style and text formats once, and
 * updateContent builds one carousel page per resolved card variant and renders the pages that are
 * not maps. Map pages are rendered later, when VariantRendered events bring their snapshot. Every
 * event enters through onEvent and changes one ShareReadyState held in a StateFlow. One-off
 * actions such as scrolling, opening the photo picker, writing a file and closing go out as
 * effects on a SharedFlow. start must run before updateContent, because renderVariant returns
 * early while the style is null and the title stays null while the text formats are.
 */
package com.pelritor.workout.share.presentation.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.workout.share.domain.usecase.AddPhotoToWorkoutUseCase
import com.pelritor.workout.share.domain.usecase.BuildShareUrlUseCase
import com.pelritor.workout.share.domain.usecase.ResolveShareVariantsUseCase
import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.AllShareVariant
import unnamed.CloseEffect
import unnamed.Dismiss
import unnamed.EmptyEvent
import unnamed.FeatureLogger
import unnamed.InitialState
import unnamed.LoadFailed
import unnamed.LoadingState
import unnamed.MapPoint
import unnamed.NeedsPhotoItem
import unnamed.OnMapSnapshotFailed
import unnamed.OpenPhotoPicker
import unnamed.PageSelected
import unnamed.PhotoPicked
import unnamed.PlaceholderItem
import unnamed.ShareReadyState
import unnamed.RequestPageEffect
import unnamed.Resume
import unnamed.SectionScrolled
import unnamed.FallbackShareVariant
import unnamed.ShareAnalytics
import unnamed.ShareButtonState
import unnamed.ShareCardRenderer
import unnamed.ShareCardStyle
import unnamed.ShareCardWriter
import unnamed.ShareClicked
import unnamed.ShareContent
import unnamed.ShareEffect
import unnamed.ShareEvent
import unnamed.ShareFailed
import unnamed.ShareInput
import unnamed.ShareComposerMapStyle
import unnamed.ShareItem
import unnamed.ShareStatType
import unnamed.ShareTextFormats
import unnamed.ShareUiState
import unnamed.ShowPhotoPrompt
import unnamed.SnapshotItem
import unnamed.VariantRendered
import unnamed.WorkoutCardSpec
import unnamed.WorkoutCardVariant
import unnamed.WriteFile
import unnamed.weightOf

class WorkoutShareV2ViewModel @Inject constructor(
    private val resolveShareVariants: ResolveShareVariantsUseCase,
    private val renderer: ShareCardRenderer,
    private val writer: ShareCardWriter,
    private val buildShareUrl: BuildShareUrlUseCase,
    private val addPhotoToWorkout: AddPhotoToWorkoutUseCase,
    private val analytics: ShareAnalytics,
    private val featureLogger: FeatureLogger,
) : ViewModel() {

    companion object {
        private val emptyEvent: EmptyEvent = EmptyEvent()

        /**
         * Each stat type mapped to its weight, with zero-weight types dropped.
         */
        private val variantWeights: Map<ShareStatType, Int> = ShareStatType.entries
            .associateWith { it.weightOf() }
            .filterValues { it != 0 }
    }

    // region Session state
    private var isStarted = false
    /**
     * Set only by start, which ignores every call after the first.
     */
    private var shareInput: ShareInput? = null
    private var shareStyle: ShareCardStyle? = null
    private var textFormats: ShareTextFormats? = null
    private var activityStory: ActivityStory? = null
    // endregion

    // region Content state
    private var content: ShareContent? = null
    private var userText: String? = null
    /**
     * A photo the user picked; ShareContent.isEmpty treats it like a stored photo, and
     * renderVariant draws it before the content's own photo URLs.
     */
    private var imageUri: String? = null
    // endregion

    // region Rendered bitmap safety
    // The bitmap currently being written inside writeCard(), or null when no write is in
    // progress. recycleBitmap() leaves this bitmap alone.
    private var renderedBitmap: Bitmap? = null
    // endregion

    // region UI state/effect primitives
    private val uiStateSource = MutableStateFlow<ShareUiState>(InitialState)
    private val uiStateFlow: StateFlow<ShareUiState> = uiStateSource.asStateFlow()
    /**
     * There is no replay, so an effect emitted while nothing collects is lost; when collectors are
     * slow, up to 16 effects wait in the buffer before emit suspends.
     */
    private val effectChannel: MutableSharedFlow<ShareEffect> = MutableSharedFlow(
        extraBufferCapacity = 16,
    )
    private val effectFlow: SharedFlow<ShareEffect> = effectChannel.asSharedFlow()
    // endregion

    fun getEffects(): SharedFlow<ShareEffect> = effectFlow

    fun getUiState(): StateFlow<ShareUiState> = uiStateFlow

    fun getActivityStory(): ActivityStory? = activityStory

    private fun currentState(): ShareReadyState? = uiStateSource.value as? ShareReadyState

    /**
     * emit runs in its own coroutine, so callers on the main thread never suspend even when the
     * buffer is full.
     */
    private fun emitEffect(effect: ShareEffect) {
        viewModelScope.launch {
            effectChannel.emit(effect)
        }
    }

    /**
     * Clears the busy flag so the share button works again, then tells the UI that sharing failed;
     * a null error only skips the log line.
     */
    private fun onShareFailed(error: Throwable?) {
        error?.let { featureLogger.error("WorkoutShareV2VM", "share failed", it) }
        val s = currentState()
        if (s != null) uiStateSource.value = s.copy(isBusy = false)
        emitEffect(ShareFailed())
    }

    /**
     * Find the index of [variant] in [newList]; fall back to [fallback] clamped into the
     * new list range. Shared by [updateContent] and [removeVariant].
     */
    private fun indexOfVariant(
        newList: List<ShareItem>,
        variant: WorkoutCardVariant?,
        fallback: Int,
    ): Int {
        // A match by value wins. Otherwise the fallback is clamped: with 3 items and a fallback of
        // 5 the result is 2, and with a fallback of -1 it is 0.
        val matchIdx = if (variant != null) newList.indexOfFirst { p -> p.variant == variant } else -1
        if (matchIdx >= 0) return matchIdx
        // For an empty list lastIndex is -1, so the upper bound is raised to 0 and the result is
        // always 0.
        val maxIndex = newList.lastIndex.coerceAtLeast(0)
        return fallback.coerceIn(0, maxIndex)
    }

    /**
     * True only when the workout has no photo URLs and the user has not picked a photo either; the
     * user-image page then needs a photo.
     */
    private fun ShareContent.isEmpty(): Boolean {
        return photoUrls.isEmpty() && imageUri == null
    }

    /** The share text: the activity's name when the workout has one, else the plain form with the app's name. */
    private val ShareContent.title: String?
        get() = textFormats?.let { formats ->
            activityTypeName?.let { String.format(formats.withActivity, it, formats.appName) }
                ?: String.format(formats.withoutActivity, formats.appName)
        }

    /** The pages that [content] gets, in the order the variants use case gives them. */
    private fun resolveShareVariants(content: ShareContent): List<WorkoutCardVariant> =
        resolveShareVariants.resolveVariants(content).map { variant ->
            WorkoutCardVariant(if (variant is AllShareVariant) variant.kind else (variant as FallbackShareVariant).kind)
        }

    /**
     * A tap on a page that is not selected only asks the carousel to scroll there. Selection
     * changes when SectionScrolled comes back.
     */
    private fun onPageSelected(index: Int) {
        val state = currentState() ?: return

        // Selected page differs from the state — scroll the carousel to it
        if (index != state.selectedIndex) {
            emitEffect(RequestPageEffect(index))
            return
        }
        // A second tap on the selected page prompts for a photo only when that page is still
        // waiting for one.
        if (state.items.getOrNull(index) is NeedsPhotoItem) {
            emitEffect(ShowPhotoPrompt)
        }
    }

    /**
     * A page whose map cannot be captured is removed rather than left as a placeholder.
     */
    private fun onMapSnapshotFailed(variant: WorkoutCardVariant) {
        featureLogger.warn("WorkoutShareV2VM", "map snapshot failed for ${variant.analyticsKey()}", null)
        removeVariant(variant)
    }

    private fun onSectionScrolled(index: Int) {
        val state = currentState() ?: return
        // Repeated scroll events for the page that is already selected are ignored, so analytics
        // counts only real changes.
        if (index == state.selectedIndex) return
        analytics.trackSectionScrolled("workout_share", "workout_share_images")
        currentState()?.let { current ->
            uiStateSource.value = current.copy(selectedIndex = index)
        }
        refreshShareAction()
    }

    /**
     * The picked photo updates the card at once, while saving it to the workout runs in the
     * background.
     */
    private fun onPhotoUriPicked(uri: String) {
        imageUri = uri
        selectUserImageVariant()

        viewModelScope.launch {
            // A failure here is only logged; the card already shows the photo and the screen does
            // not report the error.
            try {
                addPhotoToWorkout(shareInput?.workoutId, activityStory, uri)
            } catch (e: Throwable) {
                featureLogger.warn(
                    "WorkoutShareV2VM",
                    "addPhotoToWorkout failed: ${e.message ?: "unknown"}",
                    null,
                )
            }
        }
    }

    private fun onShareClicked() {
        val state = currentState() ?: return
        // The busy flag blocks a second share while a write is still running; Resume or a failure
        // clears it.
        if (state.isBusy) return

        when (state.buttonState) {
            ShareButtonState.SHARE -> {
                // Only a fully rendered page can be shared; a placeholder, or an index outside the
                // list, ends the tap here.
                val variant = state.items.getOrNull(state.selectedIndex) as? SnapshotItem ?: return
                val sc = content ?: return

                // The state is read again before the copy, so the busy flag is added to the newest
                // items and selection.
                currentState()?.let { current ->
                    uiStateSource.value = current.copy(isBusy = true)
                }

                analytics.trackShareImageSelected("workout_share", variant.variant.analyticsKey(), sc.privacyDescription)
                analytics.trackShareActionSelected("workout_share", sc.privacyDescription)

                viewModelScope.launch {
                    // The writer result is a Result, so a write error goes to onShareFailed and
                    // does not throw. On success isBusy stays true until Resume arrives.
                    writeCard(variant.bitmap, variant.variant.supportsTransparency())
                        .onSuccess { file ->
                            val url = buildShareUrl(sc.workoutId)
                            emitEffect(WriteFile(file, sc.title, url))
                        }
                        .onFailure { onShareFailed(it) }
                }
            }

            ShareButtonState.NEEDS_PHOTO -> emitEffect(OpenPhotoPicker)
            ShareButtonState.UNAVAILABLE -> { }
        }
    }

    /**
     * The button follows the selected page: a rendered page can be shared, a page waiting for a
     * photo opens the picker, and a placeholder or a missing index leaves it unavailable.
     */
    private fun refreshShareAction() {
        val state = currentState() ?: return
        val action = when (state.items.getOrNull(state.selectedIndex)) {
            is SnapshotItem -> ShareButtonState.SHARE
            is NeedsPhotoItem -> ShareButtonState.NEEDS_PHOTO
            else -> ShareButtonState.UNAVAILABLE
        }
        uiStateSource.value = state.copy(buttonState = action)
    }

    private fun recycleBitmap(bitmap: Bitmap) {
        // The check against renderedBitmap keeps onCleared from recycling a bitmap that writeCard
        // is still writing.
        if (bitmap != renderedBitmap && !bitmap.isRecycled) {
            bitmap.recycle()
        }
    }

    /**
     * Renders [variant] in the background and swaps its page for the rendered card.
     * No-op until content is known.
     */
    private fun renderVariant(
        variant: WorkoutCardVariant,
        snapshot: Bitmap?,
        mapPoints: List<MapPoint>,
    ) {
        // Style is checked as well as content, so a call made before start renders nothing.
        val sc = content ?: return
        val style = shareStyle ?: return
        viewModelScope.launch {
            val bitmap = renderer.renderWorkoutCard(
                WorkoutCardSpec(
                    variant = variant,
                    stats = sc.stats,
                    routePoints = sc.trackPoints,
                    garminSourceName = sc.garminSource,
                    photoUrl = imageUri ?: sc.photoUrls.firstOrNull(),
                    mapSnapshot = snapshot,
                    mapRoutePoints = mapPoints,
                    brandColorRes = style.brandColorRes,
                    lockupIconRes = style.lockupIconRes,
                    appNameUpperCase = style.appNameUpperCase,
                    condensedBoldFontRes = style.condensedBoldFontRes,
                    boldFontRes = style.boldFontRes,
                    statIconRes = emptyMap(),
                ),
            ).getOrElse {
                // A card that cannot be drawn stays a placeholder; the other pages still render.
                featureLogger.warn("WorkoutShareV2VM", "render failed for ${variant.analyticsKey()}", it)
                return@launch
            }

            // A user-image card still renders without a photo, but its page stays in the
            // needs-photo state so the button opens the picker.
            val updatedItem = if (variant.mapStyle == ShareComposerMapStyle.USER_IMAGE && sc.isEmpty()) {
                NeedsPhotoItem(variant = variant, bitmap = bitmap)
            } else {
                SnapshotItem(
                    variant = variant,
                    bitmap = bitmap,
                )
            }
            // The page is matched by variant value, so if that variant was removed in the meantime
            // the finished bitmap goes into no page.
            replaceVariant(variant, updatedItem)
        }
    }

    /** Re-render the user_image page after the user picked a photo. */
    private fun selectUserImageVariant() {
        val sc = content ?: return
        // The variants are resolved again from the current content to find the user-image page; if
        // there is none, the picked photo is kept but nothing re-renders.
        val variant = resolveShareVariants(sc).find { it.mapStyle == ShareComposerMapStyle.USER_IMAGE } ?: return
        // The page first becomes a placeholder, which makes the share button unavailable until the
        // new render lands.
        replaceVariant(variant, PlaceholderItem(variant = variant))
        renderVariant(variant, snapshot = null, mapPoints = emptyList())
    }

    /**
     * Replace the item matching [variant] in the items, then refresh the share button state.
     */
    private fun replaceVariant(variant: WorkoutCardVariant, replacement: ShareItem) {
        // When no ready state exists nothing is replaced, but refreshShareAction still runs and
        // returns at once.
        currentState()?.let { s ->
            val newItems = s.items.map { if (it.variant == variant) replacement else it }
            uiStateSource.value = s.copy(
                items = newItems,
            )
        }
        refreshShareAction()
    }

    /**
     * Asks the carousel to show the selected page. With no pages no effect is sent, since there is
     * nothing to scroll to.
     */
    private fun emitCurrentPage() {
        val state = currentState() ?: return
        if (state.items.isEmpty()) return
        emitEffect(RequestPageEffect(state.selectedIndex))
    }

    /**
     * Write [bitmap] through the share card writer. While the write runs, [renderedBitmap]
     * points at it so [recycleBitmap] skips it. Always clears the tracker.
     */
    private suspend fun writeCard(
        bitmap: Bitmap,
        keepsTransparency: Boolean,
    ): Result<String> = try {
        // The tracker is set before the write starts, and the finally block clears it on success,
        // failure or cancellation.
        renderedBitmap = bitmap
        writer.writeCard(bitmap, keepsTransparency)
    } finally {
        renderedBitmap = null
    }

    /**
     * Remove [variant] from the items and adjust selection. Emits [RequestPageEffect] for the
     * resulting page and refreshes the share button state.
     *
     * Selection strategy:
     *   1. If the removed item was not active, re-find the active item by value.
     *   2. If the active item was removed, pick by offset (removed index - 1) clamped to [0..newSize-1].
     */
    private fun removeVariant(variant: WorkoutCardVariant) {
        val state = currentState()
        // The variant of the selected page is taken before filtering, so selection can be found
        // again by value afterwards.
        val previously = state?.items?.getOrNull(state.selectedIndex)?.variant
        val current = currentState()
        if (current != null) {
            val newItems = current.items.filter { it.variant != variant }

            // For items A, B, C with B selected, removing B gives fallback 0, so A is selected.
            // Removing C instead finds B again at index 1. Removing A while A is selected gives
            // -1, which indexOfVariant clamps to 0.
            val rebasedIndex = if (previously == variant) current.selectedIndex - 1 else current.selectedIndex

            uiStateSource.value = current.copy(
                items = newItems,
                selectedIndex = indexOfVariant(newItems, previously, rebasedIndex),
            )
        }

        refreshShareAction()
        // A page request is sent after every removal, even when the index did not change, so the
        // carousel stays in line with the shorter list.
        emitCurrentPage()
    }

    fun onEvent(event: ShareEvent) {
        when (event) {
            is SectionScrolled -> onSectionScrolled(event.index)
            is PageSelected -> onPageSelected(event.index)
            is PhotoPicked -> onPhotoUriPicked(event.uri)
            is VariantRendered -> renderVariant(event.variant, event.bitmap, event.mapPoints)
            is OnMapSnapshotFailed -> onMapSnapshotFailed(event.variant)
            ShareClicked -> onShareClicked()
            // Resume closes the screen if no content ever loaded, and otherwise re-enables sharing
            // after returning from the share sheet.
            Resume -> {
                // No ready state — close the screen
                if (currentState() == null) {
                    emitEffect(CloseEffect)
                    return
                }
                // Clear the busy flag
                val state = currentState() ?: return
                uiStateSource.value = state.copy(isBusy = false)
            }
            Dismiss -> emitEffect(CloseEffect)
        }
    }

    fun start(
        input: ShareInput,
        style: ShareCardStyle,
        textFormats: ShareTextFormats,
    ) {
        // Later calls are ignored, so the first input, style and text formats stay for the life of
        // the ViewModel.
        if (isStarted) return

        isStarted = true
        shareInput = input
        shareStyle = style
        this.textFormats = textFormats
        activityStory = input.activityStory
        analytics.trackShareScreenViewed("workout_share")
    }

    /**
     * This can be called again with new content. It rebuilds every page as a placeholder and keeps
     * the previously selected variant selected when that variant is still present.
     */
    fun updateContent(content: ShareContent, updatedStory: ActivityStory?) {
        if (updatedStory != null) { this.activityStory = updatedStory }
        this.content = content
        val variants = resolveShareVariants(content)

        val previousState = currentState()
        val previouslyActive = previousState?.items?.getOrNull(previousState.selectedIndex)?.variant
        // The user-image page starts as needs-photo when there is no photo to draw; every other
        // page starts as a placeholder until its render finishes.
        val items = variants.map { v ->
            if (v.mapStyle == ShareComposerMapStyle.USER_IMAGE && content.isEmpty()) {
                NeedsPhotoItem(variant = v, bitmap = null)
            } else {
                PlaceholderItem(variant = v)
            }
        }

        // If the old selected variant is gone, the old index is clamped into the new list; on the
        // first load the index is 0.
        val selectedIndex = indexOfVariant(items, previouslyActive, previousState?.selectedIndex ?: 0)
        uiStateSource.value = ShareReadyState(
            items = items,
            selectedIndex = selectedIndex,
            buttonState = ShareButtonState.UNAVAILABLE,
            isBusy = false,
            userText = content.title,
        )

        // The selected page moved — scroll the carousel to it.
        if (previousState != null && selectedIndex != previousState.selectedIndex) {
            emitCurrentPage()
        }

        // A user-image page that starts as needs-photo is still rendered here; renderVariant keeps
        // it in the needs-photo state with the drawn bitmap.
        for (v in variants) {
            when (v.mapStyle) {
                ShareComposerMapStyle.NORMAL_MAP, ShareComposerMapStyle.SATELLITE_MAP -> {
                    // Map variants are rendered once their snapshot arrives as a VariantRendered event.
                }
                else -> renderVariant(
                    variant = v,
                    snapshot = null,
                    mapPoints = emptyList(),
                )
            }
        }

        // Every page is still a placeholder or waiting for a photo at this point, so the button is
        // unavailable or opens the picker.
        refreshShareAction()
    }

    fun onLoadFailed(error: Throwable?) {
        error?.let { featureLogger.error("WorkoutShareV2VM", "loadShareContent failed", it) }
        // LoadingState is set only when nothing has loaded yet; a load failure after a ready state
        // keeps its pages and just clears the busy flag.
        if (currentState() == null) uiStateSource.value = LoadingState
        val s = currentState()
        if (s != null) uiStateSource.value = s.copy(isBusy = false)
        emitEffect(LoadFailed)
    }

    /**
     * Recycles the page bitmaps, except one that is still being written.
     */
    override fun onCleared() {
        super.onCleared()
        // Only bitmaps held by the current state are recycled; rendered bitmaps replaced by an
        // earlier updateContent are not reached here.
        currentState()?.items?.forEach { item ->
            when (item) {
                is SnapshotItem -> recycleBitmap(item.bitmap)
                is NeedsPhotoItem -> item.bitmap?.let { recycleBitmap(it) }
                is PlaceholderItem -> {}
            }
        }
    }
}
