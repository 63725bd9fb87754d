package com.pelritor.workout.share.domain.usecase

import android.net.Uri
import javax.inject.Inject
import unnamed.ShareDestination

class BuildTaggedShareUrlUseCase
    /**
     * Takes no dependencies, so tests can construct it directly without an injector.
     */
    @Inject
    constructor() {

    /** [url] tagged with the destination's source and medium and the share's campaign, if any. */
    operator fun invoke(url: String, destination: ShareDestination, campaign: String?): String =
        Uri.parse(url).buildUpon()
            .appendQueryParameter("utm_source", destination.source)
            .appendQueryParameter("utm_medium", destination.medium)
            .apply { if (campaign != null) appendQueryParameter("utm_campaign", campaign) }
            .build().toString()
}
