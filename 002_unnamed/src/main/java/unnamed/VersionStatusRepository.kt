package unnamed

import com.ua.jalriro.api.versionStatus.VersionStatusService

class VersionStatusRepository(
    private val retrofitClient: RetrofitClient,
    private val urlBuilderProvider: UrlBuilderProvider
) : VersionStatusSource {

  override suspend fun fetchVersionStatus(clientVersion: String): Result<VersionStatus> {
    // Retrofit requires a base URL that ends in a slash, so one is appended here.
    val versionStatusService =
        retrofitClient.newClient(urlBuilderProvider.versionStatusUrl + "/")
            .create(VersionStatusService::class.java)

    return safeApiCall {
      versionStatusService.getVersionStatus(clientVersion)
    }
  }
}
