/*
 * Retrofit interface that POSTs one batch as the body, with the client id as a query parameter.
 */
package zendesk.analyticskit.android.internal.data

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import unnamed.EventBatch

internal interface AnalyticsService {
    @POST("/frontendevents/dl")
    suspend fun sendAnalyticsEvents(
        @Query("client") clientId: String,
        @Body events: EventBatch
    )
}
