/*
 * Wraps a firmware image held in memory, exposing its bytes and byte count through the FOTA
 * Firmware interface.
 */
package com.ua.bratedex.core.features.fota

import com.ua.dalnelia.ble.feature.fota.Firmware

/**
 * Representation of Titan Firmware.
 */
class TitanFirmware(private val fwBytes: ByteArray) : Firmware<ByteArray> {
    override fun getFirmware(): ByteArray {
        return fwBytes
    }

    override fun getSize(): Long {
        return fwBytes.size.toLong()
    }
}
