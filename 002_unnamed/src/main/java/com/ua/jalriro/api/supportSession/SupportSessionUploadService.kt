package com.ua.jalriro.api.supportSession

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The mobile log store's support session files: one file of a user's support session, put under its name.
 */
interface SupportSessionUploadService {
    @PUT("support_session/v1/users/{user_id}/sessions/{session_uuid}/files/{file_name}")
    fun uploadSupportFile(
        @Path("user_id") userId: String,
        @Path("session_uuid") sessionUuid: String,
        @Path("file_name") fileName: String,
        @Header("Content-Type") contentType: String,
        @Header("Content-Encoding") contentEncoding: String?,
        @Body body: RequestBody
    ): Call<ResponseBody>
}
