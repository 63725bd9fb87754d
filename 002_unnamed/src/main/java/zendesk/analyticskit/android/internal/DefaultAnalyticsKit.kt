/*
 * Creating this object launches a coroutine in the repository's scope that sends every stored
 * event, with true so a final batch under ten goes out too.
 */
package zendesk.analyticskit.android.internal

import javax.inject.Inject

import kotlinx.coroutines.launch

import unnamed.AnalyticsKit

import zendesk.analyticskit.android.internal.data.AnalyticsRepository

internal class DefaultAnalyticsKit @Inject constructor(
    val repository: AnalyticsRepository
) : AnalyticsKit {
    init {
        repository.scope.launch {
            repository.sendBatches(repository.storage.getEvents(), true)
        }
    }
}
