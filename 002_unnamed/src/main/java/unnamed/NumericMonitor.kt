package unnamed

/**
 * A monitor of one form coaching field, [coachingField], read from its parents' events as the type
 * its config gives: a double reaches [onValue] and a string [onSummary].
 */
abstract class NumericMonitor(private val config: Config) : MonitorSource() {

    typealias Config = StudioField.FieldType

    abstract val name: String

    abstract val coachingField: GaitCoachingField

    override fun monitorName(): String = name

    override suspend fun onEvent(event: StudioEvent) {
        val value = coachingValue(event, coachingField) ?: return
        when (config) {
            StudioField.FieldType.DOUBLE -> value.getFloat64Value()?.let { onValue(it) }
            StudioField.FieldType.STRING -> value.getStringValue()?.let { onSummary(it) }
            else -> {}
        }
    }

    open suspend fun onValue(value: Double) {
    }

    open fun onSummary(summary: String) {
    }
}
