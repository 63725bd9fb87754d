/*
 * Renders one share-card variant for the share view model. render gathers the card, the request's
 * stats, route and images, and the view model's share style into one input and passes it to the
 * renderer. If rendering succeeds, the card is swapped in as a user-image or template share card.
 * If it fails, the error is logged and the variant is removed from the view model.
 */
package unnamed

import android.graphics.Bitmap

import com.pelritor.workout.share.presentation.viewmodel.WorkoutShareV2ViewModel

class ShareCardRenderCoroutine(
    private val card: WorkoutCardVariant,
    private val request: ShareContent,
    private val viewModel: WorkoutShareV2ViewModel,
    private val bitmap: Bitmap,
    private val routeBitmaps: List<Bitmap>
) {
    suspend fun render() {
        // getShareStyle is read five separate times, once for each style field.
        val input = ShareCardRenderInput(
            variant = this.card,
            stats = this.request.stats,
            routePoints = this.request.routePoints,
            garminSourceName = this.request.garminSourceName,
            // A cached image takes precedence over the first image of the request.
            heroImage = WorkoutShareV2ViewModel.getImageUri(this.viewModel) ?: this.request.imageUrls.firstOrNull(),
            mapBitmap = this.bitmap,
            routeBitmaps = this.routeBitmaps,
            brandColorRes = WorkoutShareV2ViewModel.getShareStyle(this.viewModel).brandColorRes,
            lockupIconRes = WorkoutShareV2ViewModel.getShareStyle(this.viewModel).lockupIconRes,
            appNameUpperCase = WorkoutShareV2ViewModel.getShareStyle(this.viewModel).appNameUpperCase,
            condensedBoldFontRes = WorkoutShareV2ViewModel.getShareStyle(this.viewModel).condensedBoldFontRes,
            boldFontRes = WorkoutShareV2ViewModel.getShareStyle(this.viewModel).boldFontRes,
            weights = WorkoutShareV2ViewModel.getVariantWeights()
        )
        // This check is worked out before rendering. It is true only for USER_IMAGE cards when
        // checkEmptyContent reports the request as empty.
        val noPhoto = this.card.kind === ShareCardKind.USER_IMAGE && WorkoutShareV2ViewModel.checkEmptyContent(this.viewModel, this.request)
        // The renderer returns a Result, so exactly one of the two handlers below runs.
        val result = WorkoutShareV2ViewModel.getRenderer(this.viewModel).renderMapLayer(input)
        // For example, a USER_IMAGE card with empty content becomes a UserImageShareCard. A
        // USER_IMAGE card with content, or any other kind, becomes a TemplateShareCard.
        result.onSuccess { bitmap ->
            val shareCard = if (noPhoto) UserImageShareCard(this.card, bitmap) else TemplateShareCard(this.card, bitmap)
            WorkoutShareV2ViewModel.invokeReplaceVariant(this.viewModel, this.card, shareCard)
        }

        // On failure, the log entry names the card id, and the variant is then dropped.
        result.onFailure { error ->
            WorkoutShareV2ViewModel.getFeatureLogger(this.viewModel).error("WorkoutShareV2VM", "render failed for " + this.card.id, error)
            WorkoutShareV2ViewModel.invokeRemoveVariant(this.viewModel, this.card)
        }
    }
}
