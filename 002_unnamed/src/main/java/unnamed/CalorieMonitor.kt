package unnamed

class CalorieMonitor(private val coreStudioDataEmitter: CoreStudioDataEmitter) : MonitorSource() {
    override fun monitorName(): String = "CalorieMonitor"

    // Each event of the energy chain carries the energy expended so far.
    override suspend fun onEvent(event: StudioEvent) {
        emitEnergyExpended(event)
    }

    // Emits the event's current energy expended value, or null when it has none.
    suspend fun emitEnergyExpended(event: StudioEvent) {
        val energyExpended = event.getDataPointByType(SensorType.ENERGY_EXPENDED)
        // Null when the data point or field is absent; null is still emitted.
        val number = energyExpended?.getValueForType(FieldName.ENERGY_EXPENDED)?.getFloatValue()

        coreStudioDataEmitter.updateEnergyExpended(number)
    }
}
