package com.velvadex.android.dataconsumer.consumers

/**
 * Class to categorize dialog actions to be broadcasted
 */
enum class DialogAction {
    /**
     * Adding a value here breaks any exhaustive when over this enum until it is handled.
     */
    CANCEL_START,
    START_WITHOUT_GPS,
    POWER_SAVE_MODE,
    SYSTEM_CLOCK_WRONG
}
