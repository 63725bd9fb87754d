package unnamed

import android.graphics.Bitmap

/** What the challenge share screen shows. */
sealed interface ChallengeShareUiState

object InitialState : ChallengeShareUiState, ShareUiState

/** The card pager: [cards] holds a [PendingCard] or a [ReadyCard] per theme. */
data class ChallengeShareState(
    val cards: List<Any>,
    val selectedIndex: Int,
    val isSaving: Boolean,
) : ChallengeShareUiState

/** No artwork could be had: the screen falls back to a plain share. */
object EmptyShareContent : ChallengeShareUiState

/** A card whose artwork is still loading. */
data class PendingCard(val spec: ChallengeShareCard)

/** A card drawn and ready to share. */
data class ReadyCard(val spec: ChallengeShareCard, val bitmap: Bitmap)
