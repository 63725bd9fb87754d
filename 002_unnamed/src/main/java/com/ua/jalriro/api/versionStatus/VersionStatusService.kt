package com.ua.jalriro.api.versionStatus

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import unnamed.VersionStatusResponse

/** The version status service's Retrofit interface: the status of one app, by its name. */
interface VersionStatusService {
    @GET("{appName}")
    suspend fun getVersionStatus(@Path("appName") appName: String?): Response<VersionStatusResponse>
}
