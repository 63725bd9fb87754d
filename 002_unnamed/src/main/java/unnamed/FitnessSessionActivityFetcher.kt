/*
 * Downloads the activity list through the request manager's handler, set up for lower-case
 * underscored names, and saves it into the given database. Any failure other than cancellation is
 * only logged, so callers never see it.
 */
package unnamed

import io.uacf.fitnesssession.internal.persistence.FitnessSessionActivityDatabase
import java.util.concurrent.CancellationException

class FitnessSessionActivityFetcher(
        private val repository: FitnessSessionRequestManager,
        private val database: FitnessSessionActivityDatabase
) {
    suspend fun fetch() {
        try {
            val requestHandler = repository.activitiesRequestHandler()
            val apiBuilder = requestHandler.withNamingStrategy(NamingStrategy.LOWER_CASE_WITH_UNDERSCORES)
            apiBuilder.withConfig(requestHandler.config())
            apiBuilder.build()
                    .activities
                    .body()!!
                    .run { repository.saveActivities(database, this) }
        }
        catch (e: CancellationException) {
            // Rethrown so coroutine cancellation is not swallowed by the general catch below.
            throw e
        }
        catch (e: Exception) {
            ErrorLogger.log("Encountered exception trying to fetch activity list: $e")
        }
    }
}
