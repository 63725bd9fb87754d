/*
 * Bundles what a shareable workout card needs: variant, stats, route and map points, an optional
 * photo and map snapshot, and Int resource ids for color, icons and fonts.
 */
package unnamed

import android.graphics.Bitmap

data class WorkoutCardSpec(
    val variant: WorkoutCardVariant,
    val stats: List<ShareComposerStat>,
    val routePoints: List<TrackPoint>,
    val garminSourceName: String?,
    val photoUrl: String?,
    val mapSnapshot: Bitmap?,
    val mapRoutePoints: List<MapPoint>,
    val brandColorRes: Int,
    val lockupIconRes: Int,
    val appNameUpperCase: String,
    val condensedBoldFontRes: Int,
    val boldFontRes: Int,
    val statIconRes: Map<ShareStatType, Int>,
)
