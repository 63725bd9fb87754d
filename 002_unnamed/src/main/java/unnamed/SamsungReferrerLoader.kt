package unnamed

import android.content.Context
import com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient

/**
 * Loads the [InstallReferrerResult] from the Samsung Galaxy Store install referrer SDK.
 */
internal class SamsungReferrerLoader(private val context: Context) {

  /**
   * Requests and returns the [InstallReferrerResult] from Samsung Galaxy store.
   *
   * This method will return `null` if the SDK is not available or the request fails.
   */
  suspend fun load(): InstallReferrerResult? {
    // The class is looked up by name first, because the catch below handles only Exception.
    val isSDKAvailable =
        isClassExists("com.samsung.android.sdk.sinstallreferrer.api.InstallReferrerClient")
    if (!isSDKAvailable) {
      return null
    }

    var client: InstallReferrerClient? = null
    try {
      // A deferred object that will be used for synchronization
      val deferred = g7d.c()

      client = InstallReferrerClient.newBuilder(context).build()
      val stateListener = ReferrerStateListener(deferred, client)
      client.startConnection(stateListener)

      // Wait for the deferred result
      return deferred.s() as InstallReferrerResult?
    } catch (exception: Exception) {
      Logger3.log("Caught getSamsungGalaxyStoreReferrerDetails exception: $exception")
      return null
    } finally {
      client?.endConnection()
    }
  }
}
