/*
 * Turns a workout's position time series into a MapPath. The static mapToPath collects
 * latitude/longitude points and returns an empty path for a null series, fewer than two usable
 * points, or no extent. It caps larger paths at 1000 points by binary-searching a tolerance for
 * SimplifyMapPathUseCase.simplifyPath.
 */
package com.pelritor.mapping.data.mapper

import com.pelritor.mapping.domain.usecase.SimplifyMapPathUseCase
import com.ua.zenvenix.workout.TimeSeriesImpl
import com.ua.zenvenix.workout.WorkoutPositionEntry
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import unnamed.MapPath
import unnamed.PathPoint

@Singleton
class WorkoutTimeSeriesMapPathMapper @Inject constructor(
    val simplifyPathUseCase: SimplifyMapPathUseCase
) {

    companion object {

        @JvmStatic
        fun mapToPath(
            mapper: WorkoutTimeSeriesMapPathMapper,
            timeSeries: TimeSeriesImpl<WorkoutPositionEntry>?
        ): MapPath {
            if (timeSeries == null) return MapPath(emptyList())

            val points = buildList<PathPoint> {
                for (entry in timeSeries) {
                    if (entry == null) continue
                    // Each non-null entry must be a WorkoutPositionEntryImpl; any other
                    // implementation makes this cast throw ClassCastException.
                    val position = entry as WorkoutPositionEntryImpl
                    // Latitude becomes x and longitude y, and an entry missing either is skipped.
                    val x = position.latitude ?: continue
                    val y = position.longitude ?: continue
                    add(PathPoint(x, y))
                }
            }
            if (points.size < 2) return MapPath(emptyList())

            var maxX = Double.NEGATIVE_INFINITY
            var minX = Double.POSITIVE_INFINITY
            var maxY = Double.NEGATIVE_INFINITY
            var minY = Double.POSITIVE_INFINITY
            for (point in points) {
                minX = min(minX, point.x)
                maxX = max(maxX, point.x)
                minY = min(minY, point.y)
                maxY = max(maxY, point.y)
            }
            // A path without any extent is not drawn.
            if (max(maxX - minX, maxY - minY) < 1e-6) return MapPath(emptyList())

            var result: List<PathPoint> = points
            // Paths with more than 1000 points are simplified down to at most 1000.
            if (points.size > 1000) {
                var boundsMaxY = Double.NEGATIVE_INFINITY
                var boundsMaxX = Double.NEGATIVE_INFINITY
                var boundsMinY = Double.POSITIVE_INFINITY
                var boundsMinX = Double.POSITIVE_INFINITY
                for (point in points) {
                    boundsMinX = min(boundsMinX, point.x)
                    boundsMaxX = max(boundsMaxX, point.x)
                    boundsMinY = min(boundsMinY, point.y)
                    boundsMaxY = max(boundsMaxY, point.y)
                }
                // The bounding box diagonal is the upper bound for the tolerance.
                var high = max(hypot(boundsMaxY - boundsMinY, boundsMaxX - boundsMinX), 1e-12)
                // Every point lies inside the bounding box, so its distance to any segment is at
                // most the diagonal, and the test is strict. This starting result keeps only the
                // endpoints and always fits the cap.
                var simplified = SimplifyMapPathUseCase.simplifyPath(points, high)
                var low = 0.0
                // Binary search for the smallest tolerance that still yields at most 1000 points.
                for (i in 0 until 20) {
                    if (high - low < 1e-12) break
                    val mid = (low + high) / 2.0
                    val candidate = SimplifyMapPathUseCase.simplifyPath(points, mid)
                    // Too many points raises the lower bound; otherwise the candidate fits and
                    // replaces the result, so simplified only ever holds at most 1000 points.
                    if (candidate.size > 1000) {
                        low = mid
                    } else {
                        high = mid
                        simplified = candidate
                    }
                }
                result = simplified
            }
            return MapPath(result)
        }
    }
}
