/*
 * Parses brand JSON with a Gson that skips every field lacking @Expose, so only annotated DTO
 * fields take values, then wraps the DTOs in SDK models. One test checks that typed text styles
 * become the matching link classes, keeping their start and length. The other checks that key_art
 * feeds keyArtURLString.
 */
package io.uacf.fitnesssession

import com.google.gson.GsonBuilder
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandCollectionSummary
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTemplateImages
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTextBrightcoveVideoLink
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandTextLink
import org.junit.Assert.assertEquals
import org.junit.Test
import unnamed.BrandCollectionSummary
import unnamed.BrandTemplateImageURLs

class BrandSummaryTest {

    private val gson = GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()

    @Test
    fun collectionTextLinksKeepTheirKindAndRange() {
        // The type string of each long_styles entry picks the SDK class: VIDEO_LINK goes with
        // brightcove_id and LINK goes with url.
        val json = """{"title":"Plan","long":"Watch the intro or read more",
            "long_styles":[{"type":"VIDEO_LINK","start":0,"length":5,"brightcove_id":"42"},
                           {"type":"LINK","start":23,"length":4,"url":"https://example.invalid/more"}]}"""
        val summary = UacfBrandCollectionSummary(gson.fromJson(json, BrandCollectionSummary::class.java))

        assertEquals("Plan", summary.title)
        // The list comparison relies on the link classes comparing by value, and on the order
        // following long_styles.
        assertEquals(listOf(UacfBrandTextBrightcoveVideoLink(rangeLength = 5, rangeStart = 0, brightcoveId = "42"),
                UacfBrandTextLink(rangeLength = 4, rangeStart = 23, urlString = "https://example.invalid/more")), summary.links)
    }

    @Test
    fun keyArtComesFromItsJsonName() {
        val images = gson.fromJson("""{"key_art":"https://example.invalid/art.png"}""", BrandTemplateImageURLs::class.java)
        assertEquals("https://example.invalid/art.png", UacfBrandTemplateImages(images).keyArtURLString)
    }
}
