package com.velvadex.android.dataconsumer.consumers

/**
 * Class to categorize countdown events to be broadcasted
 */
enum class CountdownStatus {
    /**
     * Adding a value here breaks any exhaustive when over this enum until it is handled.
     */
    STARTED,
    CANCELLED
}
