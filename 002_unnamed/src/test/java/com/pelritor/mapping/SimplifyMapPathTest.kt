package com.pelritor.mapping

import com.pelritor.mapping.domain.usecase.SimplifyMapPathUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.PathPoint

/** The map path simplifier keeps the points farther than the tolerance from their segment. */
class SimplifyMapPathTest {

    @Test
    fun dropsOnlyThePointsWithinTheTolerance() {
        val path = listOf(PathPoint(0.0, 0.0), PathPoint(1.0, 0.05), PathPoint(2.0, 0.0), PathPoint(3.0, 3.0), PathPoint(4.0, 0.0))
        assertEquals(
            listOf(PathPoint(0.0, 0.0), PathPoint(2.0, 0.0), PathPoint(3.0, 3.0), PathPoint(4.0, 0.0)),
            SimplifyMapPathUseCase.simplifyPath(path, 0.5)
        )
    }

    @Test
    fun distanceIsMeasuredToTheSegmentNotTheLine() {
        // (3,1) is 1.0 from the line through (0,0) and (2,0) but about 1.414 from the segment's end.
        val path = listOf(PathPoint(0.0, 0.0), PathPoint(3.0, 1.0), PathPoint(2.0, 0.0))
        assertEquals(path, SimplifyMapPathUseCase.simplifyPath(path, 1.4))
        assertEquals(listOf(path[0], path[2]), SimplifyMapPathUseCase.simplifyPath(path, 1.5))
    }
}
