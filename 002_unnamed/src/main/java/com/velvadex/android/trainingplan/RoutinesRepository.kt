/*
 * Fetches the brand fitness-session template collection summaries for one theme from the injected
 * FitnessSessionServiceSdk on Dispatchers.Default. The SDK field is injected, so it must be set
 * before the first fetch. An IOException is logged and turned into an empty list, while other
 * exceptions reach the caller.
 */
package com.velvadex.android.trainingplan

import com.velvadex.android.auth.UacfAppId
import com.velvadex.android.common.MmfLogger
import com.velvadex.android.config.CollectionTheme
import io.uacf.fitnesssession.sdk.model.brandFitnessSessionTemplate.UacfBrandFitnessSessionTemplateCollectionSummary
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.FitnessSessionServiceSdk
import com.ua.logging.tags.UaLogTags

@Singleton
class RoutinesRepository @Inject constructor (){

    @Inject
    internal lateinit var fitnessSessionServiceSdk: FitnessSessionServiceSdk

    /**
     * The theme only supplies its filterValue, sent together with the app id.
     */
    suspend fun fetchBrandRoutinesCollectionsSummary(theme: CollectionTheme): List<UacfBrandFitnessSessionTemplateCollectionSummary> =
        withContext(Dispatchers.Default) {
            // Stays empty if the call throws IOException, so callers see a failed fetch the same
            // way as a theme with no collections.
            var brandRoutinesCollectionsSummary: List<UacfBrandFitnessSessionTemplateCollectionSummary> = listOf()
            try {
                brandRoutinesCollectionsSummary =
                    fitnessSessionServiceSdk.getTemplateCollectionSummaries(
                        UacfAppId.getUacfAppId(),
                        theme.filterValue
                    )
            } catch (ioException: IOException) {
                MmfLogger.error(
                    RoutinesRepository::class.java,
                    "Failed fetching brand routines collections summary.", UaLogTags.CONNECTION
                )
            }

            return@withContext brandRoutinesCollectionsSummary
        }
}
