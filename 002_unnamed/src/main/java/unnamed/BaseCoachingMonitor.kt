package unnamed

import io.uacf.studio.datapoint.base.DataValue

/**
 * A monitor of one form coaching field, [gaitField], read from its parents' events as the type
 * its options give: a string is the current state, a boolean the eligibility (reported when it
 * changes) and a double the percent in range.
 */
abstract class BaseCoachingMonitor(private val options: Options) : MonitorSource() {

    typealias Options = StudioField.FieldType

    abstract val monitorName: String

    abstract val gaitField: GaitCoachingField

    private var isEligible: Boolean? = null

    override fun monitorName(): String = monitorName

    override suspend fun onEvent(event: StudioEvent) {
        val value = coachingValue(event, gaitField) ?: return
        when (options) {
            StudioField.FieldType.STRING -> value.getStringValue()?.let { onCurrentState(it) }
            StudioField.FieldType.BOOLEAN -> value.getBooleanValue()?.let {
                if (it != isEligible) {
                    isEligible = it
                    onEligibilityChanged(it)
                }
            }
            StudioField.FieldType.DOUBLE -> value.getFloat64Value()?.let { onPercentInRange(it) }
            StudioField.FieldType.LONG -> {}
        }
    }

    open fun onCurrentState(state: String) {
    }

    open fun onEligibilityChanged(isEligible: Boolean) {
    }

    open suspend fun onPercentInRange(percentInRange: Double) {
    }
}

/**
 * The value of [field] in the form coaching point of [event].
 */
internal fun coachingValue(event: StudioEvent, field: GaitCoachingField): DataValue? {
    return event.getDataValueByField(field, StudioDataType.FORM_COACHING)
}
