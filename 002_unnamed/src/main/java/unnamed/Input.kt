/*
 * Bundles photo URIs and selected stat type names with available stat names, values and labels;
 * @JvmOverloads lets Java callers omit titleMode, which defaults to SAVE_WORKOUT.
 */
package unnamed

import android.net.Uri

data class Input @JvmOverloads constructor(
    val photoUris: List<Uri?>,
    val selectedStatTypeNames: List<String>,
    val availableStatTypeNames: List<String?>,
    val availableStatValues: List<String?>,
    val availableStatLabels: List<String?>,
    val titleMode: PhotoAction = PhotoAction.SAVE_WORKOUT
)
