/*
 * Stand-in for the Nimbus ad SDK's entry point, which the app's start calls with its publisher key, API key and a
 * logger: ad networks are not rebuilt (see com.PinkiePie), so it tells the logger that no ads are served and loads
 * no ad.
 */
package unnamed

import android.content.Context
import android.util.Log

object NimbusAd {

    fun init(context: Context, publisherKey: String, apiKey: String, logger: (Int, String) -> Unit) {
        logger(Log.INFO, "Nimbus set up for publisher '$publisherKey' in ${context.packageName}: no ad network, no ads served")
    }
}
