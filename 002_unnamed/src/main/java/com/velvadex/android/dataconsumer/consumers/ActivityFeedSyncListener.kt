/*
 * Callback type that receives the Boolean sync result passed on by ActivityFeedSyncConsumer.
 */
package com.velvadex.android.dataconsumer.consumers

import androidx.annotation.Keep
import com.velvadex.android.dataconsumer.DataListener

@Keep
abstract class ActivityFeedSyncListener: DataListener() {
    abstract fun onActivityFeedSynced(feedSynced: Boolean)
}
