package unnamed

import io.uacf.studio.datapoint.base.DataPoint

/**
 * Data points keyed by the id of their data type.
 */
class DataPointMap : HashMap<String, DataPoint>() {

    override operator fun get(key: String): DataPoint? {
        return super.get(key)
    }

    override fun remove(key: String): DataPoint? {
        return super.remove(key)
    }

    /**
     * Stores the point only under a supported data type id.
     */
    override fun put(key: String, point: DataPoint): DataPoint? {

        // The key must be a SensorType id or a StudioDataType id. Any other key is reported,
        // nothing is stored, and null is returned even if the key is already present.
        if ((SensorType.values().firstOrNull { it.id == key } == null) && (StudioDataType.fromId(key) == null)) {
            Checks.report("Unsupported data type: $key")
            return null
        }

        // A replacement point takes the existing point's data types and keeps the existing values it lacks.
        val existingPoint = this[key]
        // This merge changes the passed-in point itself. putByType, putByKey and putAll pass in
        // copies, so their callers' points stay unchanged.
        if (existingPoint != null) {
            // The existing data types win. The new point's types are used only where the existing
            // ones are null.
            point.dataType = existingPoint.dataType ?: point.dataType
            point.studioDataType = existingPoint.studioDataType ?: point.studioDataType

            // Values present in both points keep the new point's value. Only keys missing from the
            // new point are carried over, and null values are skipped.
            for (valueKey in existingPoint.values.keys) {
                if (!point.values.containsKey(valueKey)) {
                    val value = existingPoint.values[valueKey]
                    if (value != null) {
                        point.values[valueKey] = value
                    }
                }
            }
        }

        return super.put(key, point)
    }

    /**
     * Method to put a copy of a DataPoint with the key being the type
     */
    fun putByType(type: SensorType, point: DataPoint) {
        val id = type.id
        // The copy takes the merge in put, so the caller's point is not altered.
        val copy = DataPoint(point)
        put(id, copy)
    }

    /**
     * Method to put a copy of a DataPoint with the key being the type
     */
    fun putByKey(key: StudioDataType, point: DataPoint){
        val id = key.id
        val copy = DataPoint(point)
        put(id, copy)
    }

    override fun containsKey(key: String): Boolean {
        return super.containsKey(key)
    }

    override fun containsValue(point: DataPoint): Boolean {
        return super.containsValue(point)
    }

    override fun getOrDefault(key: String, defaultValue: DataPoint): DataPoint {
        return super.getOrDefault(key, defaultValue)
    }

    /**
     * Each entry goes through put, so the key check and the merge apply to every entry.
     */
    override fun putAll(from: Map<out String, DataPoint>) {
        for (entry in from.entries) {
            // stores a copy of each point under its entry key
            put(entry.key, DataPoint(entry.value))
        }
    }

    override fun remove(key: String, value: DataPoint): Boolean {
        return super.remove(key, value)
    }
}
