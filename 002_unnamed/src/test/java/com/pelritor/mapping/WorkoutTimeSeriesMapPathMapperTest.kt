/*
 * Feeds workout position time series through WorkoutTimeSeriesMapPathMapper, which turns each
 * entry's latitude and longitude into a PathPoint and simplifies the result with
 * SimplifyMapPathUseCase. The tests cover entries with a missing coordinate, paths too short or
 * too still to draw, and a long path that must be cut down to at most 1000 points.
 */
package com.pelritor.mapping

import com.pelritor.mapping.data.mapper.WorkoutTimeSeriesMapPathMapper
import com.pelritor.mapping.domain.usecase.SimplifyMapPathUseCase
import com.ua.zenvenix.workout.TimeSeriesImpl
import com.ua.zenvenix.workout.WorkoutPositionEntry
import com.ua.zenvenix.workout.WorkoutPositionEntryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.PathPoint

class WorkoutTimeSeriesMapPathMapperTest {

    private val mapper = WorkoutTimeSeriesMapPathMapper(SimplifyMapPathUseCase())

    /**
     * Wraps the entries in a time series in the order given.
     */
    private fun series(vararg entries: WorkoutPositionEntry) = TimeSeriesImpl<WorkoutPositionEntry>(entries.toList())

    @Test
    fun positionsBecomeLatitudeLongitudePointsSkippingEntriesWithoutACoordinate() {
        val path = WorkoutTimeSeriesMapPathMapper.mapToPath(
            mapper,
            series(
                WorkoutPositionEntryImpl(0.0, 52.5, 13.4, 30.0),
                WorkoutPositionEntryImpl(1.0, null, 13.5, 31.0),
                WorkoutPositionEntryImpl(2.0, 52.6, 13.6, null),
            ),
        )
        // The entry with a null latitude is dropped. The third entry keeps its point even though
        // its fourth argument is null, so only the two coordinates decide.
        assertEquals(listOf(PathPoint(52.5, 13.4), PathPoint(52.6, 13.6)), path.points)
    }

    @Test
    fun aSinglePointOrAPathWithoutExtentDrawsNothing() {
        // A single point, or two points at the same spot, gives an empty path rather than a dot.
        assertTrue(WorkoutTimeSeriesMapPathMapper.mapToPath(mapper, series(WorkoutPositionEntryImpl(0.0, 1.0, 2.0, null))).points.isEmpty())
        val still = series(WorkoutPositionEntryImpl(0.0, 1.0, 2.0, null), WorkoutPositionEntryImpl(1.0, 1.0, 2.0, null))
        assertTrue(WorkoutTimeSeriesMapPathMapper.mapToPath(mapper, still).points.isEmpty())
    }

    @Test
    fun longPathsAreSimplifiedToAtMostAThousandPoints() {
        // 3000 entries step latitude by 0.001 while longitude swings with sin(i / 7), so most
        // points lie off any straight line and simplification has real work to do.
        val entries = (0 until 3000).map { i -> WorkoutPositionEntryImpl(i.toDouble(), i * 0.001, Math.sin(i / 7.0), null) }
        val path = WorkoutTimeSeriesMapPathMapper.mapToPath(mapper, series(*entries.toTypedArray()))
        assertTrue(path.points.size in 2..1000)
        // The first entry, at i = 0, gives (0.0, sin 0) = (0.0, 0.0), and it survives
        // simplification.
        assertEquals(PathPoint(0.0, 0.0), path.points.first())
    }
}
