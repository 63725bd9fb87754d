/*
 * Holds one sensor reading: a type code, signal and device details, three data cells, and units
 * for the left and right cells. All ten fields take part in equality, hashing and the text form,
 * so two readings are equal only when every field matches, with two nulls counted as a match. Most
 * fields are mutable var properties. Changing one after an instance has been put in a hash-based
 * set or map changes its hash, and the collection may no longer find it.
 */
package com.velvadex.android.sensor

class SensorData(
        var sensorType: Int,
        var signalStrength: String?,
        var deviceId: String?,
        var deviceManufacturer: String?,
        var connectionType: String?,
        var dataLeftCell: String?,
        private var dataMiddleCell: String?,
        val dataRightCell: String?,
        var dataLeftCellUnits: String?,
        private var dataRightCellUnits: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SensorData) return false

        if (sensorType != other.sensorType) return false
        if (signalStrength != other.signalStrength) return false
        if (deviceId != other.deviceId) return false
        if (deviceManufacturer != other.deviceManufacturer) return false
        if (connectionType != other.connectionType) return false
        if (dataLeftCell != other.dataLeftCell) return false
        if (dataMiddleCell != other.dataMiddleCell) return false
        if (dataRightCell != other.dataRightCell) return false
        if (dataLeftCellUnits != other.dataLeftCellUnits) return false
        if (dataRightCellUnits != other.dataRightCellUnits) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running total by 31 and adds the next field's hash, or 0 for
        // null, so field order matters and Int overflow simply wraps.
        var result = sensorType.hashCode()
        result = 31 * result + (signalStrength?.hashCode() ?: 0)
        result = 31 * result + (deviceId?.hashCode() ?: 0)
        result = 31 * result + (deviceManufacturer?.hashCode() ?: 0)
        result = 31 * result + (connectionType?.hashCode() ?: 0)
        result = 31 * result + (dataLeftCell?.hashCode() ?: 0)
        result = 31 * result + (dataMiddleCell?.hashCode() ?: 0)
        result = 31 * result + (dataRightCell?.hashCode() ?: 0)
        result = 31 * result + (dataLeftCellUnits?.hashCode() ?: 0)
        result = 31 * result + (dataRightCellUnits?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Private fields are printed too, so the text form shows values the class does not expose
        // as public properties.
        return "SensorData(sensorType=$sensorType, signalStrength=$signalStrength, deviceId=$deviceId, deviceManufacturer=$deviceManufacturer, connectionType=$connectionType, dataLeftCell=$dataLeftCell, dataMiddleCell=$dataMiddleCell, dataRightCell=$dataRightCell, dataLeftCellUnits=$dataLeftCellUnits, dataRightCellUnits=$dataRightCellUnits)"
    }
}
