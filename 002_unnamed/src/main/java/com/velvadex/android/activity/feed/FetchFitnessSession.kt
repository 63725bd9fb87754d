/*
 * Fetches a fitness session template by id into the caller's holder, logging rather than
 * propagating any Exception.
 */
package com.velvadex.android.activity.feed

import com.velvadex.android.common.MmfLogger
import io.uacf.fitnesssession.sdk.model.fitnessSessionTemplate.UacfFitnessSessionTemplate
import kotlin.jvm.internal.Ref
import unnamed.CachePolicy

internal suspend fun FeedRepository.fetchFitnessSession(
    template: Ref.ObjectRef<UacfFitnessSessionTemplate?>,
    fitnessSessionTemplateId: String,
    cachePolicy: CachePolicy?
) {
    try {
        // A null cachePolicy falls back to CACHE_ELSE_NETWORK; on failure the holder keeps
        // whatever value it had before the call.
        template.element =
            fitnessSessionServiceSdk.getFitnessSessionTemplate(fitnessSessionTemplateId, cachePolicy ?: CachePolicy.CACHE_ELSE_NETWORK)
    } catch (e: Exception) {
        MmfLogger.error(
            FeedRepository::class.java,
            "Error fetching fitness session template $fitnessSessionTemplateId",
            e
        )
    }
}
