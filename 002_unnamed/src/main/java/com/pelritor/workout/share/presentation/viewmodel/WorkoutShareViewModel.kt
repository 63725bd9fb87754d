package com.pelritor.workout.share.presentation.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelritor.workout.share.domain.usecase.AddPhotoToWorkoutUseCase
import com.pelritor.workout.share.domain.usecase.BuildImagePagesUseCase
import com.pelritor.workout.share.domain.usecase.BuildShareUrlUseCase
import com.pelritor.workout.share.domain.usecase.MakeWorkoutPublicUseCase
import com.pelritor.workout.share.domain.usecase.ResolvePageOptionsUseCase
import com.pelritor.workout.share.domain.usecase.ResolveShareOptionsUseCase
import com.pelritor.workout.share.domain.usecase.ShareImageTypeForPageUseCase
import com.ua.zenvenix.activitystory.ActivityStory
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.FeatureLogger
import unnamed.InviteResponse
import unnamed.MapPage
import unnamed.PhotoPage
import unnamed.ShareAnalytics
import unnamed.ShareContent
import unnamed.ShareDownloader
import unnamed.ShareImageExporter
import unnamed.ShareInput
import unnamed.ShareKind
import unnamed.ShareLoading
import unnamed.ShareNoContent
import unnamed.PhotoUriEvent
import unnamed.ShareOption
import unnamed.SharePreview
import unnamed.StatsPage
import unnamed.SummaryPage
import unnamed.WorkoutShareEvent
import unnamed.WorkoutShareScreenState
import unnamed.WorkoutShareUiEvent

/**
 * State holder for the workout share flow.
 *
 * Builds the share pages and options from the loaded share content, exposes them via [state],
 * and emits one-shot UI effects (share intents, privacy prompt, errors) via [events].
 */
@Suppress("LongParameterList")
class WorkoutShareViewModel @Inject internal constructor(
    private val buildImagePages: BuildImagePagesUseCase,
    // Domain share flow (shared use cases): build the web share URL, add the shared photo,
    // make the workout public before sharing, and compute option visibility/page-type rules.
    private val resolveShareOptions: ResolveShareOptionsUseCase,
    private val resolvePageOptions: ResolvePageOptionsUseCase,
    private val shareImageTypeForPage: ShareImageTypeForPageUseCase,
    private val buildShareUrl: BuildShareUrlUseCase,
    private val addPhotoToWorkout: AddPhotoToWorkoutUseCase,
    private val makeWorkoutPublic: MakeWorkoutPublicUseCase,
    private val exporter: ShareImageExporter,
    private val downloader: ShareDownloader,
    private val analytics: ShareAnalytics,
    private val featureLogger: FeatureLogger,
) : ViewModel() {

    private var isInitialized = false
    private lateinit var input: ShareInput

    // Inputs set by initialize(); used by the share flow.
    private var brandIconRes: Int = 0
    private var garminAttributionFormat: String? = null
    private var activityStory: ActivityStory? = null

    /**
     * The async share payload. Set by [applyContent].
     */
    private var content: ShareContent? = null

    // The photo the user picked; applyContent puts it first, so a content reload keeps it.
    private var pickedPhoto: String? = null

    // A public-workout option deferred until the user enables public workouts, then shared.
    private var pendingOption: ShareOption? = null

    private var pendingUri: String? = null
    private val _state =
        MutableStateFlow<WorkoutShareScreenState>(ShareLoading)
    val state: StateFlow<WorkoutShareScreenState> = _state.asStateFlow()

    /**
     * The extra buffer lets emit() return without suspending while up to 16 events wait for a slow
     * collector. Events sent with no collector attached are dropped, since a SharedFlow keeps no
     * replay.
     */
    private val _events = MutableSharedFlow<WorkoutShareUiEvent>(extraBufferCapacity = 16)
    val events: SharedFlow<WorkoutShareUiEvent> = _events.asSharedFlow()

    private fun currentPreview(): SharePreview? = _state.value as? SharePreview

    /**
     * It does nothing while the state is loading or no-content, so isSharing and page updates
     * never replace those states with a preview.
     */
    private inline fun updateReady(transform: (SharePreview) -> SharePreview) {
        // Only copies the state while it is a preview.
        val current = currentPreview() ?: return
        _state.value = transform(current)
    }

    private fun emit(event: WorkoutShareUiEvent) {
        // Launched so that non-suspending callers can emit. Several launches do not promise that
        // events arrive in the order they were sent.
        viewModelScope.launch {
            _events.emit(event)
        }
    }

    /**
     * Runs once; later calls are ignored. Stores the share inputs and starts the initial work
     * within [viewModelScope].
     */
    fun initialize(
        input: ShareInput,
        brandIconRes: Int,
        garminAttributionFormat: String?,
    ) {
        // Configuration changes call this again on the same instance. The guard keeps input, the
        // story and the cache clear from being applied twice. Because input is lateinit, any path
        // that reads it, such as onOptionSelected, needs initialize to have run first.
        if (isInitialized) return
        isInitialized = true
        this.input = input
        this.brandIconRes = brandIconRes
        this.garminAttributionFormat = garminAttributionFormat
        this.activityStory = input.activityStory

        featureLogger.debug(
            "WorkoutShareVM",
            "initialize analyticsKey=${input.analyticsKey} fromFeed=${input.fromFeed}",
        )
        viewModelScope.launch { exporter.clearCache() }
    }

    /**
     * Receives the resolved content and updated story; applies them to the ViewModel state.
     */
    fun onContentLoaded(content: ShareContent, updatedStory: ActivityStory?) {
        // A null story keeps the one already held instead of wiping it.
        if (updatedStory != null) activityStory = updatedStory
        applyContent(content)
    }

    /**
     * Called when the async resolution fails. Switches to the no-content state if no preview
     * was shown yet, stops sharing and reports the error.
     */
    fun onContentLoadFailed(error: Throwable?) {
        if (error != null) {
            featureLogger.error("WorkoutShareVM", "loadShareContent failed", error)
        }
        // A preview that is already showing stays up after a later reload fails. Only a first load
        // with nothing shown falls back to ShareNoContent.
        if (currentPreview() == null) {
            _state.value = ShareNoContent
        }
        updateReady { it.copy(isSharing = false) }
        // Surface the standard error toast.
        emit(WorkoutShareUiEvent.ShareErrorUnknownError)
    }

    /**
     * The current story, updated when newer content arrives.
     */
    fun getStoryForShare(): ActivityStory? = activityStory

    // ------------------------------------------------------------------ //
    // User intent (reducer)                                               //
    // ------------------------------------------------------------------ //

    fun onEvent(event: WorkoutShareEvent) {
        when (event) {
            is WorkoutShareEvent.LoadShareMedia -> startDownload(event.downloadUrl)
            is WorkoutShareEvent.ShareImageSnapshotReady -> exportImage(
                event.option,
                event.snapshot,
                event.isStyleApplied,
            )
            is WorkoutShareEvent.ShareFailed -> onShareFailed()
            WorkoutShareEvent.PrivacyConfirmed -> confirmPrivacy()
            WorkoutShareEvent.PrivacyDenied -> denyPrivacy()
            WorkoutShareEvent.PrivacyDismissed -> dismissPrivacy()
            WorkoutShareEvent.ShareFeedbackTapped -> emit(WorkoutShareUiEvent.ShareFeedbackRequested)
            WorkoutShareEvent.PremiumUpsellTapped -> emit(WorkoutShareUiEvent.PremiumUpsellRequested)
            WorkoutShareEvent.UpgradeTapped -> emit(WorkoutShareUiEvent.PremiumUpsellRequested)
            is WorkoutShareEvent.OptionSelected -> onOptionSelected(event.option)
            is WorkoutShareEvent.CurrentPageChanged -> onPageChanged(event.page)
            // A picked photo becomes the first photo page; sharing it adds it to the workout.
            is PhotoUriEvent -> {
                pickedPhoto = event.uri
                content?.let { applyContent(it) }
            }
        }
    }

    /**
     * Finishes sharing [uri] through [option]: DOWNLOAD saves it, any other option opens the
     * share intent of the option's package (or the chooser when it has none).
     */
    private fun completeOption(option: ShareOption, uri: String) {
        // Saving to the gallery runs as a coroutine, so isSharing is cleared only once the save
        // finishes, not right after this call.
        if (option == ShareOption.DOWNLOAD) {
            viewModelScope.launch {
                if (downloader.saveToGallery(uri).isSuccess) {
                    updateReady { it.copy(isSharing = false) }
                } else {
                    onShareFailed()
                }
            }
            return
        }
        // An empty package name means no particular target app, and the UI shows the system
        // chooser.
        val packageName = option.packageName.ifEmpty { null }
        emit(WorkoutShareUiEvent.LaunchShareIntent(uri, packageName))
        updateReady { it.copy(isSharing = false) }
    }

    /**
     * Formats the Garmin attribution label from an optional [sourceName]. Applies the
     * caller-supplied format string, or falls back to the raw source name when no format string
     * is provided. Returns null when there is no source name or it is blank.
     */
    private fun garminSourceLabel(sourceName: String?): String? {
        // Blank names count as absent, so the overlay never shows an empty attribution.
        val name = sourceName?.takeIf { it.isNotBlank() } ?: return null
        val format = garminAttributionFormat
        // The format string must hold exactly one placeholder for the name; String.format throws
        // if it needs more arguments than the single one given.
        return if (format != null) String.format(format, name) else name
    }

    private fun shareCurrentPage(option: ShareOption) {
        val ready = currentPreview() ?: return
        val pageItem = ready.pages.getOrNull(ready.currentPage) ?: return
        // isSharing is set before branching. Every branch must clear it later, directly or through
        // completeOption or onShareFailed, or the guard in onOptionSelected blocks all further
        // taps.
        updateReady { it.copy(isSharing = true) }
        when (pageItem) {
            is PhotoPage -> launchShare(pageItem.url, option)
            MapPage -> emit(
                WorkoutShareUiEvent.ShareImageSnapshotRequested(
                    option = option,
                    isStyleApplied = false,
                ),
            )

            StatsPage -> emit(
                WorkoutShareUiEvent.ShareImageSnapshotRequested(
                    option = option,
                    isStyleApplied = true,
                ),
            )

            // The summary page has nothing to share as an image, so the flag is cleared right
            // away.
            SummaryPage -> updateReady { it.copy(isSharing = false) }
        }
    }

    private fun queueOrShare(option: ShareOption) {
        val ready = currentPreview() ?: return
        when {
            // Sharing a link to a private workout is held in pendingOption until the privacy
            // dialog resolves. confirmPrivacy resumes it, while deny or dismiss drop it.
            !ready.isPublic -> {
                pendingOption = option
                emit(WorkoutShareUiEvent.RequestPrivacyDialog)
            }

            else -> shareLink(option)
        }
    }

    private fun shareLink(option: ShareOption) {
        // With no content loaded yet there is no share id, and this returns quietly without
        // emitting an error.
        val shareId = content?.workoutId ?: return
        val shareLink = buildShareUrl(shareId)
        if (shareLink == null) {
            featureLogger.warn("WorkoutShareVM", "share link requested with no workout id", null)
            onShareFailed()
            return
        }
        if (option == ShareOption.COPY_LINK) {
            emit(WorkoutShareUiEvent.CopyShareLink(shareLink))
        } else {
            val packageName = option.packageName.ifEmpty { null }
            emit(WorkoutShareUiEvent.LaunchShareLink(shareLink, packageName))
        }
    }

    private fun confirmPrivacy() {
        analytics.trackPrivacyInteraction(InviteResponse.ACCEPTED)
        // Analytics are recorded even when nothing is pending, for example after a second confirm.
        val pending = pendingOption ?: return
        // Cleared before the async call so that a repeated confirm cannot share the same option
        // twice.
        pendingOption = null
        viewModelScope.launch {
            makeWorkoutPublic.makePublic(input.workoutId, activityStory)
                .onSuccess {
                    // The public flag is stored before the link is built,
                    // so later link shares skip the privacy prompt.
                    content = content?.copy(isPublic = true)
                    updateReady { it.copy(isPublic = true) }
                    shareLink(pending)
                }
                .onFailure { onShareFailed(it) }
        }
    }

    private fun dismissPrivacy() {
        analytics.trackPrivacyInteraction(InviteResponse.DISMISSED)
        pendingOption = null
    }

    private fun denyPrivacy() {
        analytics.trackPrivacyInteraction(InviteResponse.DENIED)
        pendingOption = null
    }

    /**
     * Narrows [options] to those enabled on [page] via [ResolvePageOptionsUseCase].
     */
    private fun filterOptions(
        options: List<ShareOption>,
        content: ShareContent,
        page: Int,
    ): Set<ShareOption> = resolvePageOptions(
        options,
        content.photoUrls.isEmpty(),
        content.trackPoints.isEmpty(),
        page,
    ).toSet()

    private fun applyContent(content: ShareContent) {
        // Read before the state is replaced, because the new SharePreview below overwrites it.
        val previousPage = currentPreview()?.currentPage

        val picked = pickedPhoto
        val content =
            if (picked == null) content else content.copy(photoUrls = listOf(picked) + (content.photoUrls - picked))
        this.content = content
        val pages = buildImagePages(content.photoUrls, content.trackPoints.isEmpty())
        // Share options filtered to installed share targets.
        val options = resolveShareOptions(content.photoUrls.isEmpty(), content.trackPoints.isEmpty())

        val pageCount = pages.size
        val clampedPage = if (previousPage != null) {
            // Keeps the user's page across content reloads, clamped to the new page count. An
            // empty page list still clamps to 0 because the upper bound is at least 0; with 3
            // pages, a previous page of 5 becomes 2.
            previousPage.coerceIn(0, (pageCount - 1).coerceAtLeast(0))
        } else {
            // With no earlier page to keep, a workout that has a route but no photos opens on page
            // 1 instead of page 0, so the first page shown is not the one the photo-less page set
            // leaves empty.
            if (content.photoUrls.isEmpty() && content.trackPoints.isNotEmpty()) 1 else 0
        }

        _state.value = SharePreview(
            pages = pages,
            currentPage = clampedPage,
            options = options,
            enabledOptions = filterOptions(options, content, clampedPage),
            hasPhotos = content.photoUrls.isNotEmpty(),
            hasRoute = content.trackPoints.isNotEmpty(),
            attribution = content.garminSource,
            routePoints = content.trackPoints,
            stats = content.stats,
            isPublic = content.isPublic,
            isSharing = false,
        )
    }

    private fun onOptionSelected(option: ShareOption) {
        val ready = currentPreview() ?: return
        val hasRoute = ready.hasRoute
        // Taps are ignored while a share is running, so one option cannot start two share
        // pipelines.
        if (ready.isSharing) return
        // Options hidden for the current page are rejected here too, not just greyed out in the
        // UI.
        if (option !in ready.enabledOptions) return
        val shareTypeProperty = if (option.kind == ShareKind.IMAGE) {
            shareImageTypeForPage(
                ready.currentPage,
                ready.pages.count { it is PhotoPage },
                hasRoute,
            ).analyticsValue
        } else {
            null
        }
        analytics.trackShareOptionSelected(option.analyticsValue, input.analyticsKey, shareTypeProperty)

        when (option.kind) {
            ShareKind.IMAGE -> shareCurrentPage(option)
            ShareKind.LINK -> queueOrShare(option)
            ShareKind.REPOST -> {
                // A repost shares the current image page when there is media to capture. Otherwise
                // it falls back to the link flow, which may first need the workout to be public.
                if (ready.hasPhotos || hasRoute) {
                    shareCurrentPage(option)
                } else {
                    queueOrShare(option)
                }
            }
        }
    }

    private fun onPageChanged(page: Int) {
        val ready = currentPreview() ?: return
        val content = content ?: return
        // Skips the state copy and option refiltering when the page has not changed.
        if (page == ready.currentPage) return
        updateReady {
            it.copy(
                currentPage = page,
                enabledOptions = filterOptions(it.options, content, page),
            )
        }
    }

    private fun launchShare(uri: String, option: ShareOption) {
        currentPreview() ?: return
        viewModelScope.launch {
            // The URL is shared whether or not adding the photo to the workout succeeds.
            withContext(Dispatchers.Default) { addPhotoToWorkout(input.workoutId, activityStory, uri) }
            // completeOption updates state and starts coroutines, so it is called back on the main
            // dispatcher.
            withContext(Dispatchers.Main) { completeOption(option, uri) }
        }
    }

    private fun onShareFailed(error: Throwable? = null) {
        if (error != null) featureLogger.error("WorkoutShareVM", "share failed", error)
        updateReady { it.copy(isSharing = false) }
        emit(WorkoutShareUiEvent.ShareErrorUnknownError)
    }

    private fun startDownload(uri: String) {
        updateReady { it.copy(isSharing = true) }
        viewModelScope.launch {
            val localUri = downloader.download(uri).getOrElse {
                onShareFailed(it)
                return@launch
            }
            pendingUri = localUri
            completeOption(ShareOption.DOWNLOAD, localUri)
        }
    }

    private fun exportImage(
        option: ShareOption,
        snapshot: Bitmap?,
        isStyleApplied: Boolean,
    ) {
        val ready = currentPreview() ?: return
        viewModelScope.launch {
            // A snapshot with no photos behind it is exported as is, the same as a styled stats
            // page. Only an unstyled capture over photos gets the overlay with brand icon and
            // attribution.
            val styled = isStyleApplied || !ready.hasPhotos

            val bitmap = snapshot ?: return@launch onShareFailed()

            // Downloads leave out the Garmin attribution, so garminSourceLabel gets null and the
            // overlay carries no source label.
            val sourceName = if (option == ShareOption.DOWNLOAD) null else ready.attribution
            val imageUri = exporter.exportBitmap(
                bitmap = bitmap,
                overlay = !styled,
                stats = ready.stats,
                profileName = garminSourceLabel(sourceName),
                logoResId = brandIconRes,
            ).getOrElse {
                onShareFailed(it)
                return@launch
            }
            completeOption(option, imageUri)
        }
    }
}
