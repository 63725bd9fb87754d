/*
 * Fetches version status over Retrofit, wrapping the response or failure in Result2.
 */
package unnamed

import com.ua.jalriro.api.versionStatus.VersionStatusService
import retrofit2.Response

class VersionStatusRepository(
    private val retrofitClient: UnauthenticatedRetrofitClient,
    private val urlBuilderProvider: UrlBuilderProvider
) : VersionStatusApi {

  override suspend fun fetchVersionStatus(appName: String?): Result2<VersionStatusResponse> {
    // A new client is built on every call; the trailing slash keeps the URL a valid Retrofit base
    // URL.
    val versionStatusService =
        retrofitClient.newClient(urlBuilderProvider.versionStatusUrl + "/")
            .create(VersionStatusService::class.java)

    return safeApiCall {
      versionStatusService.getVersionStatus(appName)
    }
  }
}

/**
 * A successful answer's body as Success; an error status, an empty body or a failed call as Error.
 */
suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Result2<T> {
  return try {
    val response = call()
    val body = response.body()
    // A 2xx answer with a null body, such as 204, still becomes Error with that code.
    if (response.isSuccessful && body != null) {
      Result2.Success(body)
    } else {
      // The error body is read as text, for example code 404 with the server's message.
      Result2.Error(statusCode = response.code(), exceptionBody = response.errorBody()?.string())
    }
  } catch (e: Exception) {
    Result2.Error(cause = e)
  }
}
