/*
 * Initializes the MoPub SDK from a context. The configuration is keyed by the mopubAdUnitId string
 * resource, adds one network and empty mediated settings, and reports completion only through a
 * logging listener.
 */
package com.velvadex.android.ads

import android.content.Context
import com.velvadex.android.R
import com.mopub.common.MoPub
import com.mopub.common.SdkConfiguration
import com.mopub.common.SdkInitializationListener
import com.fennora.core.util.Ln

class MoPubManager {
    companion object {
        @JvmStatic
        fun initializeSDK(context: Context) {
            // The ad unit ID comes from app resources.
            val configBuilder = SdkConfiguration.Builder(context.getString(R.string.mopubAdUnitId))
            configBuilder.withAdditionalNetwork("javaClass")
            configBuilder.withMediatedNetworkConfiguration("javaClass", LinkedHashMap())
            configBuilder.withMediatedNetworkConfiguration("javaClass", LinkedHashMap())
            // The listener only logs a warning-level message.
            MoPub.initializeSdk(context, configBuilder.build(), SdkInitializationListener { Ln.w("MoPubManager: MoPub SDK was initialized") })
        }
    }
}
