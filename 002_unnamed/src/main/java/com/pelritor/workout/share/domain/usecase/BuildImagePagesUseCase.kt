package com.pelritor.workout.share.domain.usecase

import javax.inject.Inject
import unnamed.MapPage
import unnamed.PhotoPage
import unnamed.SharePage
import unnamed.StatsPage
import unnamed.SummaryPage

class BuildImagePagesUseCase
    /**
     * Takes no dependencies, so any caller can construct it directly as well as by injection.
     */
    @Inject
    constructor() {
        /** The photos (or the summary when there is none), then the map when there is a route, then the stats. */
        operator fun invoke(photoUrls: List<String>, noRoute: Boolean): List<SharePage> =
            photoUrls.map(::PhotoPage).ifEmpty { listOf(SummaryPage) } + listOfNotNull(MapPage.takeUnless { noRoute }) + StatsPage
    }
