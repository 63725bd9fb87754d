/*
 * Retrofit definition of the inbox endpoints under v1/users/{userId}/notifications. GET lists a
 * user's notifications, PATCH sets one state on many engagement ids, and the write calls return
 * Response<Unit> so the caller checks the status.
 */
package com.pelritor.notificationinbox.data.api

import com.google.gson.annotations.SerializedName
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PATCH
import retrofit2.http.Path
import unnamed.NotificationDto

/** The inbox web API: a user's notifications, the state changes the app makes to them, and their deletion. */
interface InboxService {
    @GET("v1/users/{userId}/notifications")
    suspend fun getNotifications(@Path("userId") userId: String): List<NotificationDto>

    @PATCH("v1/users/{userId}/notifications")
    suspend fun updateState(@Path("userId") userId: String, @Body request: StateUpdateRequest): Response<Unit>

    @HTTP(method = "DELETE", path = "v1/users/{userId}/notifications", hasBody = true)
    suspend fun delete(@Path("userId") userId: String, @Body request: DeleteRequest): Response<Unit>
}

class StateUpdateRequest(
    @SerializedName("engagement_ids") val engagementIds: List<String>,
    @SerializedName("state") val state: String,
)

class DeleteRequest(@SerializedName("engagement_ids") val engagementIds: List<String>)
