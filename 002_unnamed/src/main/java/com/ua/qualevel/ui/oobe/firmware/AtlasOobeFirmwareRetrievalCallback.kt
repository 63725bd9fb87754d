/*
 * Receives results of firmware lookups; each method carries an exception that may be null.
 */
package com.ua.qualevel.ui.oobe.firmware

interface AtlasOobeFirmwareRetrievalCallback {
    fun onFirmwareUpdateDataRetrieved(firmwareData: AtlasFirmwareUpdateData, e: Exception?)
    fun onDeviceFirmwareAvailable(available: Boolean, e: Exception?)
    fun onDeviceFirmwareRequired(required: Boolean, e: Exception?)
}
