package unnamed

import com.pelritor.workout.share.presentation.viewmodel.ChallengeShareViewModel

// Renders one card per theme, one after another. If artwork is null OR every
// card's render fails, the VM falls back instead of showing a half-broken set.
internal suspend fun ChallengeShareViewModel.ChallengeShareCardsContinuation(challengeId: String) {
    // A null artwork aborts the whole set before any card is built, so every card shares one
    // background.
    val background = artworkLoader.load(challengeId = challengeId)
        ?: run {
            featureLogger.warn("ChallengeShareVM", "challenge artwork download failed", null)
            triggerFallback()
            return
        }

    // each card renders independently — one failing card
    // doesn't stop the others.
    val successes = ShareCardTheme.cards.map { palette ->
        val card = ChallengeShareCard(headline, palette)
        val spec = ChallengeCardSpec(
            card = card,
            background = background,
            headlineText = headlineText,
            dateText = style.dateText,
            brandText = style.brandText,
            exerciseLabel = style.exerciseLabel,
            exerciseValue = style.exerciseValue,
            durationSuffix = style.durationSuffix,
        )
        // A failure is kept as a Result; one card failing is logged and turned into an Error
        // entry, and the remaining themes still render.
        val result = renderer.produce(spec)
        result.exceptionOrNull()?.let { e ->
            featureLogger.error("ChallengeShareVM", "render failed for ${card.id}", e)
        }
        result.getOrNull()?.let { ChallengeShareCardRenderResult.Success(card, it) }
            ?: ChallengeShareCardRenderResult.Error(card)
    }

    // Partial success is shown with its Error entries kept; only an all-failed set falls back.
    if (successes.none { it is ChallengeShareCardRenderResult.Success }) {
        triggerFallback()
        return
    }

    // With no current state there is nothing to copy into, so the results are dropped.
    peekState?.let {
        mutableState.value = it.copy(productionResults = successes)
    }
}
