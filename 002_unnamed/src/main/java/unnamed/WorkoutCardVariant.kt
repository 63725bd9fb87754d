package unnamed

import java.util.Locale

/** One page of the workout share carousel. */
data class WorkoutCardVariant(val mapStyle: ShareComposerMapStyle) {
    /** The image name analytics records for a share of this page, e.g. "satellite_map". */
    fun analyticsKey(): String = mapStyle.name.lowercase(Locale.ROOT)

    /** Only a card with nothing behind its stats keeps its transparency when written. */
    fun supportsTransparency(): Boolean = mapStyle == ShareComposerMapStyle.TRANSPARENT
}
