/*
 * Shared constants for simulated devices: pod version codes, default attribute values,
 * fault-injection codes for firmware updates, string keys for device parameters and a fixed pool
 * of addresses.
 */
package unnamed

object DeviceConstants {
    const val ATLAS_POD_VERSION_V1 = 1
    const val ATLAS_POD_VERSION_V2 = 2
    /**
     * Version codes run in sequence, so V2_5 is 3 and not a fractional value.
     */
    const val ATLAS_POD_VERSION_V2_5 = 3
    /**
     * Resolves to 2, the V2 code.
     */
    const val DEFAULT_ATLAS_VERSION = ATLAS_POD_VERSION_V2
    const val DEFAULT_DELAY = 300L
    /**
     * Typed as Short, unlike the other numeric defaults, so it must be used where a Short is
     * expected.
     */
    const val DEFAULT_COLOR: Short = 303
    const val DEFAULT_TEST_MODE: Short = 0
    const val DEFAULT_RSSI = -50
    const val DEFAULT_MODEL_NUMBER = 3000004
    const val BOOTLOADER_MODE_FIRMWARE_VERSION = "1.9"
    const val V2X_ATLAS_MIN_FIRMWARE_VERSION = "2.0.0-f0"

    // Fota error injection codes
    const val FOTA_ERROR_INJECTION_NO_ERRORS =
        0
    const val FOTA_ERROR_INJECTION_AUTO_SLEEP =
        1
    const val FOTA_ERROR_INJECTION_OUT_OF_RANGE =
        2
    const val FOTA_ERROR_INJECTION_OTP_ALLOCATION_ERROR =
        3
    // DEVICE ATTRIBUTES
    const val PARAM_DEVICE_ADDRESS = "deviceAddress"
    const val PARAM_DEVICE_NAME = "deviceName"
    const val PARAM_STRIDES = "strides"
    const val PARAM_WORKOUT_STEPS = "workoutSteps"
    const val PARAM_LIFETIME_STEPS = "lifetimeSteps"
    const val PARAM_WORKOUT_TIME = "workoutTime"
    const val PARAM_WORKOUT_DISTANCE = "workoutDistance"
    const val PARAM_DISTANCE = "distance"
    const val PARAM_DURATION = "duration"
    const val PARAM_IS_UNTETHERED = "isUntethered"
    const val PARAM_TEST_MODE = "testMode"
    const val PARAM_COLOR_CODE = "colorCode"
    const val PARAM_ACTIVE_TIME = "activeTime"
    const val PARAM_TIME_SERIES_INTERVAL = "timeSeriesInterval"
    const val PARAM_RSSI = "rssi"
    const val PARAM_START_TIME = "startTime"
    const val PARAM_IS_RUN = "isRun"
    const val PARAM_ATLAS_VERSION = "atlasVersion"
    const val PARAM_SCAN_DELAY = "scanDelay"
    const val PARAM_MODEL_NUM = "modelNum"
    const val PARAM_START_FW_VERSION = "startFirmwareVersion"
    const val PARAM_CALIBRATION = "calibration"
    const val PARAM_ENDING_WORKOUT_DISTANCE = "endingWorkoutDistance"
    const val PARAM_IS_V2X = "isV2X"
    const val PARAM_FOTA_ERROR_INJECTION = "fotaErrorInjection"
    /**
     * The key's text is "fotaVersionUpdateList", which has a different word order from the
     * constant's name.
     */
    const val PARAM_FOTA_UPDATE_VERSION_LIST = "fotaVersionUpdateList"

    //DEFAULTS
    const val DEFAULT_DEVICE_ADDRESS = "00:00:00:00:00:00"
    @JvmField
    val MOCK_DEVICE_ADDRESSES = arrayOf(
            "00:00:00:00:00:00", "00:00:00:00:00:01", "00:00:00:00:00:02", "00:00:00:00:00:03",
            "00:00:00:00:00:04", "00:00:00:00:00:05", "00:00:00:00:00:06", "00:00:00:00:00:07",
            "00:00:00:00:00:08", "00:00:00:00:00:09")
}
