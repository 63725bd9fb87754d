/*
 * Checks that resolveVariants returns either five AllShareVariant pages led by the normal map, or
 * three FallbackShareVariant pages with no map styles. The choice depends on the track source and
 * the distance in metres.
 */
package com.pelritor.workout.share

import com.pelritor.workout.share.domain.usecase.ResolveShareVariantsUseCase_Factory
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.AllShareVariant
import unnamed.FallbackShareVariant
import unnamed.ShareComposerMapStyle.GRAPHIC
import unnamed.ShareComposerMapStyle.NORMAL_MAP
import unnamed.ShareComposerMapStyle.SATELLITE_MAP
import unnamed.ShareComposerMapStyle.TRANSPARENT
import unnamed.ShareComposerMapStyle.USER_IMAGE
import unnamed.ShareContent
import unnamed.TrackPoint
import unnamed.TrackSource

/** Map pages are offered only for a workout with a track of at least 500 m. */
class ResolveShareVariantsUseCaseTest {

    private val resolve = ResolveShareVariantsUseCase_Factory.create().get()!!

    /**
     * Every content has one track point; only the source, the seventh argument, and the metres,
     * the eighth, vary between cases.
     */
    private fun content(source: TrackSource?, meters: Double) = ShareContent(
        "w1", emptyList(), listOf(TrackPoint(1.0, 2.0)), emptyList(), null, true, source, meters, "Run", null,
    )

    @Test
    fun mapPagesNeedATrackAndFiveHundredMetres() {
        assertEquals(
            listOf(NORMAL_MAP, USER_IMAGE, SATELLITE_MAP, TRANSPARENT, GRAPHIC).map(::AllShareVariant),
            resolve.resolveVariants(content(TrackSource.ROUTE, 500.0)),
        )
        val fallback = listOf(GRAPHIC, USER_IMAGE, TRANSPARENT).map(::FallbackShareVariant)
        assertEquals(fallback, resolve.resolveVariants(content(TrackSource.RECORDED, 499.9)))
        // Without a track source the fallback is chosen even for 10,000 m.
        assertEquals(fallback, resolve.resolveVariants(content(null, 10_000.0)))
    }
}
