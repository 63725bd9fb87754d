package com.velvadex.android.dataconsumer.consumers

import com.velvadex.android.dataconsumer.DataListener

/**
 * Class to consume core app data from an event stream
 */
abstract class CoreAppDataListener : DataListener() {
    /**
     * This is abstract, so every subclass must handle the load result, including a failed load
     * (false).
     */
    abstract fun onAppLoaded(appLoadSuccess: Boolean)
}
