package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.AllShareVariant
import unnamed.FallbackShareVariant
import unnamed.ShareComposerMapStyle
import unnamed.ShareContent

/**
 * Decides which share page variants to resolve based on available imagery.
 * All variants when map imagery exists and the distance is at least 500, otherwise
 * only fallback variants (graphic, user-image, transparent).
 */
class ResolveShareVariantsUseCase
    @Inject
    constructor() {

        /** Maps the variants that apply to [content] onto their page variants. */
        fun resolveVariants(content: ShareContent) =
            if (content.sheetTrackSource != null && content.distanceMeters >= 500.0) {
                // A map with a distance of at least 500 leads with the normal map; a shorter or
                // map-less workout never gets map variants.
                allVariants.map { AllShareVariant(it) }
            } else {
                // Leads with the graphic variant, so the first page never depends on map imagery.
                fallbackVariants.map { FallbackShareVariant(it) }
            }

        companion object {

            /** All share page variants — used when map imagery is available. */
            val allVariants: List<ShareComposerMapStyle> = listOf(
                ShareComposerMapStyle.NORMAL_MAP,
                ShareComposerMapStyle.USER_IMAGE,
                ShareComposerMapStyle.SATELLITE_MAP,
                ShareComposerMapStyle.TRANSPARENT,
                ShareComposerMapStyle.GRAPHIC,
            )

            /** Fallback variants — used when no map imagery exists. */
            val fallbackVariants: List<ShareComposerMapStyle> = listOf(
                ShareComposerMapStyle.GRAPHIC,
                ShareComposerMapStyle.USER_IMAGE,
                ShareComposerMapStyle.TRANSPARENT,
            )
        }
    }
