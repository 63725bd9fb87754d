package unnamed

import android.graphics.Bitmap

/**
 * Inputs for one rendered workout card; resource fields hold Android resource ids, and the
 * nullable sources may be absent.
 */
internal data class WorkoutCardSpec(
    val variant: WorkoutCardVariant,
    val stats: List<*>,
    val routePoints: List<*>,
    val garminSourceName: String?,
    val photoUrl: String?,
    val mapSnapshot: Bitmap?,
    val mapRoutePoints: List<*>,
    val brandColorRes: Int,
    val lockupIconRes: Int,
    val appNameUpperCase: String,
    val condensedBoldFontRes: Int,
    val boldFontRes: Int,
    val statIconRes: Map<*, *>,
)
