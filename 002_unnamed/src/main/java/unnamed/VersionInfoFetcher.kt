/*
 * Fetches version info for the configured app name and pairs it with a null second value.
 */
package unnamed

import com.ua.jalriro.api.versionStatus.VersionStatusService

class VersionInfoFetcher(
	private val versionStatusService: VersionStatusService,
	private val appName: String
) {

	suspend fun fetch() = versionStatusService.getVersionInfo(appName) to null
}
