/*
 * Maps an integer connection status to a named error with a display string. getErrorFromStatus
 * checks each constant in declaration order and returns the first one whose status matches. Any
 * unmatched code gives UNKNOWN: 8 gives GATT_CONN_TIMEOUT, while 42 gives UNKNOWN.
 */
package com.velvadex.android.device.atlas

enum class AtlasShoeConnectionError(val status: Int, val errorString: String) {

    UNKNOWN(-2, "UNKNOWN"),
    PROTOCOL_DISABLED(-1, "Protocol Disabled"),
    GATT_SUCCESS(0, "Manually Disconnected"),
    GATT_CONN_TIMEOUT(8, "Device out of range"),
    GATT_CONN_TERMINATE_PEER_USER(19, "Device Asleep"),
    GATT_CONN_TERMINATE_LOCAL_HOST(22, "Client Error"),
    GATT_INTERNAL_ERROR(129, "Internal Error / Error Discovering Services"),
    GATT_ERROR(133, "Sensor Not Available / Phone connected to too many devices");

    companion object {

        @JvmStatic
        fun getErrorFromStatus(status: Int): AtlasShoeConnectionError {
            for (error in values()) {
                if (status == error.status) {
                    return error
                }
            }
            return UNKNOWN
        }
    }
}
