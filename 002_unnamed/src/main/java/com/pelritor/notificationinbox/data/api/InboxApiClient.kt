/*
 * Wraps InboxService so each call returns a Result instead of throwing: network failures, parse
 * failures and unsuccessful write responses all become failures. The service is built lazily on
 * the first call from the environment's base URL, which is read that one time.
 */
package com.pelritor.notificationinbox.data.api

import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException
import retrofit2.Response
import unnamed.InboxEnvironment
import unnamed.NotificationDto
import unnamed.RetrofitClient

/** Calls the inbox web API at the environment's base URL; each call gives its outcome as a Result. */
@Singleton
class InboxApiClient @Inject constructor(
    private val retrofitClient: RetrofitClient,
    private val environment: InboxEnvironment,
) {
    private val service: InboxService by lazy {
        retrofitClient.createRetrofit(environment.baseUrl).create(InboxService::class.java)
    }

    suspend fun fetchInbox(userId: String): Result<List<NotificationDto>> = runCatching { service.getNotifications(userId) }

    suspend fun updateState(userId: String, engagementIds: List<String>, state: String): Result<Unit> =
        runCatching { service.updateState(userId, StateUpdateRequest(engagementIds, state)).orThrow() }

    suspend fun delete(userId: String, engagementIds: List<String>): Result<Unit> =
        runCatching { service.delete(userId, DeleteRequest(engagementIds)).orThrow() }

    /**
     * A Response<Unit> does not throw on an HTTP error, so this converts one into an
     * HttpException. fetchInbox needs no such check because Retrofit throws HttpException itself
     * for a body return type.
     */
    private fun Response<Unit>.orThrow() {
        if (!isSuccessful) throw HttpException(this)
    }
}
