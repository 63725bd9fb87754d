package unnamed

import androidx.annotation.DrawableRes

/** Composes the workout photo card (photo, brand, stat slots) and saves it to the gallery. */
interface ComposerImageExporter {
    suspend fun composeImage(
        backgroundUri: String?,
        slots: List<PhotoSlot>,
        brandName: String?,
        @DrawableRes brandLogoRes: Int,
    ): Result<Unit>
}
