/*
 * Names the two start modes carried with each start-sync request.
 */
package com.velvadex.android.sync.engine

enum class StartSyncType {
    DEBOUNCE,
    ENQUEUE
}
