package unnamed

/** The version status service: the release an app's store offers now. */
interface VersionStatusApi {
    suspend fun fetchVersionStatus(appName: String?): Result2<VersionStatusResponse>
}
