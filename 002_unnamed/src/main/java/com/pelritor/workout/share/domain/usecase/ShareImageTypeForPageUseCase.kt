package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.ShareImageType

/** Maps a variant page id to its chosen image type. */
class ShareImageTypeForPageUseCase
    @Inject
    constructor() {
        /** Pages run photos (or the summary), then the map when there is a route, then the stats. */
        operator fun invoke(page: Int, photoCount: Int, hasRoute: Boolean): ShareImageType {
            val mapPage = photoCount.coerceAtLeast(1)
            return when {
                page < photoCount -> ShareImageType.PHOTO
                hasRoute && page == mapPage -> ShareImageType.MAP
                else -> ShareImageType.STATS
            }
        }
    }
