package com.velvadex.android.graphs.filters

import com.github.mikephil.charting.data.Entry
import javax.inject.Inject
import kotlin.math.abs

/**
 * Ramer-Douglas-Peucker simplification of a graph's points: drops the points that lie within
 * epsilon (in y units) of the line between the points kept around them.
 */
class UacfRdpFilter @Inject constructor() {

    fun simplify(points: List<Entry>, epsilon: Float): List<Entry> {
        if (points.size < 3) {
            return ArrayList(points)
        }
        val keep = BooleanArray(points.size)
        keep[0] = true
        keep[points.size - 1] = true
        val stack = ArrayDeque<Pair<Int, Int>>()
        stack.addLast(0 to points.size - 1)
        while (stack.isNotEmpty()) {
            val (first, last) = stack.removeLast()
            var farthest = -1
            var farthestDistance = epsilon
            for (i in first + 1 until last) {
                val distance = distance(points[i], points[first], points[last])
                if (distance > farthestDistance) {
                    farthest = i
                    farthestDistance = distance
                }
            }
            if (farthest >= 0) {
                keep[farthest] = true
                stack.addLast(first to farthest)
                stack.addLast(farthest to last)
            }
        }
        return points.filterIndexed { index, _ -> keep[index] }
    }

    /** The y distance of the point from the line through start and end, at the point's x. */
    private fun distance(point: Entry, start: Entry, end: Entry): Float {
        val dx = end.x - start.x
        val lineY = if (dx == 0f) start.y else start.y + (end.y - start.y) * (point.x - start.x) / dx
        return abs(point.y - lineY)
    }
}
