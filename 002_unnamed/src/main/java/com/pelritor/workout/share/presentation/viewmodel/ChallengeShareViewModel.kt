/*
 * Runs a challenge share screen. A single call to initialize creates one pending card per theme,
 * fetches the artwork and renders each card into a bitmap, and the user then pages through the
 * cards and shares the selected one. UI state lives in a StateFlow holding InitialState,
 * EmptyShareContent or ChallengeShareState. One-shot effects such as close, page requests, share
 * results and the fallback go out through a buffered SharedFlow. User events enter through
 * onAction, and every change made through updateState only takes effect while the state is
 * ChallengeShareState. When the screen is cleared, rendered bitmaps are recycled, except one still
 * being written.
 */
package com.pelritor.workout.share.presentation.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.ArtworkLoader
import unnamed.BackPressed
import unnamed.ChallengeCardSpec
import unnamed.ChallengeShareCard
import unnamed.ChallengeShareContent
import unnamed.ChallengeShareEvent
import unnamed.ChallengeShareState
import unnamed.ChallengeShareUiState
import unnamed.CloseEffect
import unnamed.DismissClicked
import unnamed.EmptyShareContent
import unnamed.FeatureLogger
import unnamed.InitialState
import unnamed.MembershipState
import unnamed.PageRequested
import unnamed.PendingCard
import unnamed.ReadyCard
import unnamed.RequestPageEffect
import unnamed.SectionScrolled
import unnamed.ShareAnalytics
import unnamed.ShareCardStyle
import unnamed.ShareCardTheme
import unnamed.ShareCardEffect
import unnamed.ShareCardRenderer
import unnamed.ShareCardWriter
import unnamed.ShareClicked
import unnamed.ShareEffect
import unnamed.ShareFailed
import unnamed.ShowFallbackEffect

class ChallengeShareViewModel @Inject constructor(
    private val artworkLoader: unnamed.ArtworkLoader,
    private val cardRenderer: unnamed.ShareCardRenderer,
    private val shareCardWriter: unnamed.ShareCardWriter,
    private val shareAnalytics: unnamed.ShareAnalytics,
    private val logger: unnamed.FeatureLogger,
) : ViewModel() {

    private val _state = MutableStateFlow<ChallengeShareUiState>(InitialState)
    val state: StateFlow<ChallengeShareUiState> = _state.asStateFlow()

    /**
     * With no replay, an effect emitted while nobody collects is dropped. The extra buffer lets up
     * to 16 effects queue for slow collectors before emit suspends.
     */
    private val _effects = MutableSharedFlow<ShareEffect>(extraBufferCapacity = 16)
    val effects: SharedFlow<ShareEffect> = _effects.asSharedFlow()

    /**
     * Set only while writeShareCard runs, so that onCleared can tell which bitmap must not be
     * recycled.
     */
    private var shareBitmap: Bitmap? = null
    /**
     * Later calls to initialize return at once, so the lateinit fields below are assigned a single
     * time. Reading content or style before initialize would throw.
     */
    private var initialized = false
    private lateinit var content: ChallengeShareContent
    private lateinit var style: ShareCardStyle
    private lateinit var headline: MembershipState
    private var headlineText: String? = null

    fun initialize(
        headline: MembershipState,
        headlineText: String,
        content: ChallengeShareContent,
        style: ShareCardStyle,
    ) {
        if (initialized) return
        initialized = true
        this.headline = headline
        this.headlineText = headlineText
        this.content = content
        this.style = style
        shareAnalytics.trackShareScreenViewed(SCREEN_NAME)
        // Cards follow the order of ShareCardTheme.themes, and the first one starts selected.
        _state.value = ChallengeShareState(
            cards = ShareCardTheme.themes.map { theme ->
                PendingCard(ChallengeShareCard(headline, theme))
            },
            selectedIndex = 0,
            isSaving = false,
        )
        // This must come after the state is set, because applyArtworkToCards reads the cards from
        // the current ChallengeShareState.
        loadArtwork()
    }

    override fun onCleared() {
        super.onCleared()
        // Only ReadyCard entries hold bitmaps. Nothing is recycled if the state has already become
        // EmptyShareContent.
        currentState()?.cards?.mapNotNull { (it as? ReadyCard)?.bitmap }
            ?.forEach { recycleBitmap(it) }
    }

    fun onAction(action: ChallengeShareEvent) {
        when (action) {
            is SectionScrolled -> selectCard(action.index)
            is PageRequested -> requestPage(action.index)
            ShareClicked -> shareSelectedImage()
            // Both events only emit CloseEffect and leave the state unchanged.
            DismissClicked,
            BackPressed,
            -> sendEffect(CloseEffect)
        }
    }

    private fun loadArtwork() {
        val imageUrl = content.shareImageUrl
        // A null or blank URL goes straight to the fallback without a network attempt.
        if (imageUrl.isNullOrBlank()) {
            logger.warn("ChallengeShareVM", "challenge share opened with no artwork url", null)
            showArtworkFallback()
            return
        }
        // Launched in viewModelScope, so the fetch is cancelled when the view model is cleared.
        viewModelScope.launch { fetchArtworkIntoCards(imageUrl) }
    }

    private suspend fun fetchArtworkIntoCards(url: String) {
        artworkLoader.load(url)
            .onSuccess { artwork -> applyArtworkToCards(artwork) }
            .onFailure { error ->
                logger.warn("ChallengeShareVM", "failed to fetch challenge share artwork", error)
                showArtworkFallback()
            }
    }

    private suspend fun applyArtworkToCards(artwork: Bitmap) {
        // Returns quietly if the state was replaced by the fallback while loading.
        val cards = currentState()?.cards ?: return
        // Cards are rendered one after another from this snapshot, and cards that are already
        // ready are kept as they are. A failed render leaves that entry pending.
        val rendered = cards.map { card -> if (card is PendingCard) renderCard(card.spec, artwork) else card }
        // Only the cards list is replaced, so a selectedIndex changed during rendering survives.
        updateState { current -> current.copy(cards = rendered) }
    }

    private fun showArtworkFallback() {
        // This replaces the whole card state, and every later updateState call becomes a no-op.
        _state.value = EmptyShareContent
        sendEffect(ShowFallbackEffect)
    }

    // Each card is drawn with the headline text and style given to initialize; a card whose drawing
    // fails is logged and stays pending, and the other themes still render.
    private suspend fun renderCard(spec: ChallengeShareCard, artwork: Bitmap): Any =
        cardRenderer.renderChallengeCard(
            ChallengeCardSpec(
                card = spec,
                artwork = artwork,
                headlineText = headlineText.orEmpty(),
                brandColorRes = style.brandColorRes,
                lockupIconRes = style.lockupIconRes,
                appNameUpperCase = style.appNameUpperCase,
                condensedBoldFontRes = style.condensedBoldFontRes,
                boldFontRes = style.boldFontRes,
            ),
        ).fold(
            onSuccess = { ReadyCard(spec = spec, bitmap = it) },
            onFailure = { error ->
                logger.warn("ChallengeShareVM", "failed to render challenge share card ${spec.toKey()}", error)
                PendingCard(spec)
            },
        )

    private fun requestPage(index: Int) {
        val current = currentState()
        // Emits a request only for a different page. With selectedIndex 0, index 2 sends
        // RequestPageEffect(2) while index 0 sends nothing. The selection itself changes when
        // SectionScrolled arrives.
        if (current != null && index != current.selectedIndex) {
            sendEffect(RequestPageEffect(index))
        }
    }

    private fun selectCard(index: Int) {
        val current = currentState()
        if (current == null || index == current.selectedIndex) return
        updateState { it.copy(selectedIndex = index) }
        // Analytics fires only when the selection actually changes.
        shareAnalytics.trackSectionScrolled(SCREEN_NAME, "challenge_share_images")
    }

    private fun shareSelectedImage() {
        val current = currentState() ?: return
        // Nothing happens if the index is out of range or the selected card is still pending.
        val scale = current.cards.getOrNull(current.selectedIndex) as? ReadyCard ?: return
        // A tap while a previous share is being saved is ignored.
        if (current.isSaving) return
        shareAnalytics.trackShareImageSelected(
            screenName = SCREEN_NAME,
            imageAnalyticsKey = scale.spec.toKey(),
            workoutPrivacy = null,
        )
        shareAnalytics.trackShareActionSelected(SCREEN_NAME, null)
        // Set before launching, so a second tap arriving before the write finishes already sees
        // isSaving.
        updateState { it.copy(isSaving = true) }
        viewModelScope.launch {
            writeShareCard(scale.bitmap, keepsTransparency = false)
                .onSuccess { uri -> sendEffect(ShareCardEffect(uri, scale.spec.toKey())) }
                .onFailure { error ->
                    logger.warn("ChallengeShareVM", "failed to write challenge share card ${scale.spec.toKey()}", error)
                    sendEffect(ShareFailed())
                }
            // Cleared after success and after failure alike, unless the state has since left
            // ChallengeShareState.
            updateState { it.copy(isSaving = false) }
        }
    }

    /**
     * The finally block clears shareBitmap even if the write throws or the coroutine is cancelled.
     */
    private suspend fun writeShareCard(bitmap: Bitmap, keepsTransparency: Boolean): Result<String> {
        shareBitmap = bitmap
        return try {
            shareCardWriter.writeCard(
                bitmap,
                keepsTransparency,
            )
        } finally {
            shareBitmap = null
        }
    }

    /**
     * Returns null for InitialState and EmptyShareContent.
     */
    private fun currentState(): ChallengeShareState? = _state.value as? ChallengeShareState

    // Only applies while the cards are loaded; other states are left untouched.
    private fun updateState(reduce: (ChallengeShareState) -> ChallengeShareState) {
        val current = currentState() ?: return
        _state.value = reduce(current)
    }

    private fun sendEffect(effect: ShareEffect) {
        // Emission happens in a new coroutine, so callers never suspend, and the effect reaches
        // collectors after the current call returns.
        viewModelScope.launch { _effects.emit(effect) }
    }

    // The bitmap that is currently being written is left alone.
    private fun recycleBitmap(bitmapToRecycle: Bitmap) {
        // Uses an identity comparison, so only the exact bitmap being written is spared. Bitmaps
        // that are already recycled are skipped.
        if (bitmapToRecycle !== shareBitmap && !bitmapToRecycle.isRecycled) {
            bitmapToRecycle.recycle()
        }
    }

    private companion object {
        /**
         * Passed as the screen name to every analytics call.
         */
        const val SCREEN_NAME = "challenge_share"
    }
}
