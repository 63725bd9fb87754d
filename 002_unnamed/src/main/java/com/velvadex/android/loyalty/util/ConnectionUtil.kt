package com.velvadex.android.loyalty.util

import android.content.Context
import com.velvadex.android.config.NetworkConnectionStatusProviderImpl

/**
 * Whether the phone has a network, asked before a loyalty screen calls the web API (as the Retrofit clients ask it).
 */
object ConnectionUtil {

    fun isConnectedToNetwork(context: Context): Boolean = NetworkConnectionStatusProviderImpl(context).isConnected()
}
