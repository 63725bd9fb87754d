package unnamed

/**
 * The stats a fitness session segment records or targets, each with the sensor field it holds.
 * toString() gives the stat's field path as the server names it ("sensor.field").
 */
enum class StatKind(val dataType: SensorType, val dataField: FieldName) {
    ACTIVE_TIME(SensorType.ACTIVE_TIME, FieldName.ACTIVE_TIME),
    DISTANCE(SensorType.DISTANCE, FieldName.DISTANCE),
    LOAD(SensorType.LOAD, FieldName.LOAD),
    SPEED(SensorType.SPEED, FieldName.SPEED),
    REPETITIONS(SensorType.REPETITIONS, FieldName.REPETITIONS);

    override fun toString(): String = "${dataType.id}.${dataField.id}"
}
