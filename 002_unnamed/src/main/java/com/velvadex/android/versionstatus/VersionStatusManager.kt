/*
 * Fetches version status through the injected API and returns the response body, keeping the last
 * non-null body in versionStatusResponseBody.
 */
package com.velvadex.android.versionstatus

import com.velvadex.android.common.MmfLogger
import unnamed.Result2
import unnamed.VersionStatusApi
import unnamed.VersionStatusResponse
import javax.inject.Inject

class VersionStatusManager @Inject constructor(
    private val versionStatus: VersionStatusApi
) {
    private var versionStatusResponseBody: VersionStatusResponse? = null

    /**
     * Returns null for a non-Success result, a null value or any thrown exception, including a
     * failed cast of the value. In those cases the cached field keeps its earlier body and only a
     * fixed message is logged.
     */
    suspend fun getVersionInfo(appName: String?): VersionStatusResponse? {
        return try {
            val result = versionStatus.fetchVersionStatus(appName)
            
            val responseBody = when (result) {
                is Result2.Success<*> -> {
                    result.value as VersionStatusResponse?
                }
                else -> null
            }
            
            if (responseBody != null) {
                versionStatusResponseBody = responseBody
                responseBody
            } else {
                null
            }
        } catch (e: Exception) {
            MmfLogger.error(VersionStatusManager::class.java, "Error fetching version info")
            null
        }
    }
}
