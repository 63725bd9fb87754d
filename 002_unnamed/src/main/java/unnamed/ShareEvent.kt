package unnamed

import android.graphics.Bitmap

/** What the user and the carousel do on the workout share screen. */
sealed interface ShareEvent

/** A page was tapped: the carousel moves there, or a page that still needs a photo asks for one. */
data class PageSelected(val index: Int) : ShareEvent

/** The user picked or took a photo for the user-image card; [uri] is its content URI. */
data class PhotoPicked(val uri: String) : ShareEvent

/** A map card's snapshot is ready: the card is drawn over [bitmap] with the route at [mapPoints]. */
data class VariantRendered(val variant: WorkoutCardVariant, val bitmap: Bitmap?, val mapPoints: List<MapPoint>) : ShareEvent

object Resume : ShareEvent

object Dismiss : ShareEvent
