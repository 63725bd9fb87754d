/*
 * A static simplifier splits an index range at its farthest interior point and tracks pending
 * ranges on an explicit stack. It marks survivors in a flag array, so they come back in their
 * original order.
 */
package com.pelritor.mapping.domain.usecase

import javax.inject.Inject
import javax.inject.Singleton
import androidx.core.math.MathUtils
import kotlin.math.hypot
import unnamed.PathPoint

@Singleton
class SimplifyMapPathUseCase @Inject constructor() {
    companion object {
        // Iterative Ramer-Douglas-Peucker simplification: keeps points further than tolerance from the current segment.
        @JvmStatic
        fun simplifyPath(points: List<PathPoint>, tolerance: Double): List<PathPoint> {
            // Two or fewer points have nothing to drop, so the input list itself is returned.
            if (points.size < 3) return points

            val keep = BooleanArray(points.size)
            keep[0] = true
            keep[points.lastIndex] = true

            val stack = ArrayDeque<Pair<Int, Int>>()
            stack.addLast(0 to points.lastIndex)

            while (!stack.isEmpty()) {
                val (start, end) = stack.removeLast()
                if (end <= start + 1) continue

                var maxDistance = 0.0
                var index = -1

                for (i in (start + 1) until end) {
                    val distance = perpendicularDistance(points[i], points[start], points[end])
                    // On a tie the first farthest point wins, since only a strictly larger
                    // distance replaces it.
                    if (distance > maxDistance) {
                        maxDistance = distance
                        index = i
                    }
                }

                // A distance equal to the tolerance is dropped, while a zero tolerance keeps every
                // point that lies off its current segment.
                if (index >= 0 && maxDistance > tolerance) {
                    keep[index] = true
                    stack.addLast(start to index)
                    stack.addLast(index to end)
                }
            }

            return points.filterIndexed { index, _ -> keep[index] }
        }

        // Distance from the point to the segment between start and end.
        private fun perpendicularDistance(point: PathPoint, start: PathPoint, end: PathPoint): Double {
            val dy = end.y - start.y
            val dx = end.x - start.x
            if (dy == 0.0 && dx == 0.0) {
                return hypot(point.y - start.y, point.x - start.x)
            }

            // t is the projection's fraction along the segment, clamped to it. With start (0,0)
            // and end (10,0), point (5,3) gives t 0.5 and distance 3, while point (15,3) gives t
            // 1, projecting onto (10,0) at distance about 5.83.
            val t = MathUtils.clamp(
                ((point.x - start.x) * dx + (point.y - start.y) * dy) / (dx * dx + dy * dy),
                0.0,
                1.0
            )
            val projectedY = dy * t + start.y
            return hypot(point.y - projectedY, point.x - (t * dx + start.x))
        }
    }
}
