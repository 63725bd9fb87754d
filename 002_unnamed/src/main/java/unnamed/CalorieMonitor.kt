package unnamed

class CalorieMonitor(private val coreStudioDataEmitter: CoreStudioDataEmitter) : SessionMonitor() {
    override val name: String
        get() = "CalorieMonitor"

    override suspend fun handleSession(session: Session) {
        // Only sensor sessions carry energy data, so other session types are ignored.
        if (session !is SensorSession) return
        // Prepare before the first emit so the initial value is read from a set-up session.
        prepareSession(session)
        emitEnergyExpended(session)
    }

    override suspend fun onSessionUpdate(session: Session) {
        if (session is SensorSession) {
            emitEnergyExpended(session)
        }
    }

    // Emits the session's current energy expended value, or null when it has none.
    suspend fun emitEnergyExpended(session: SensorSession) {
        val energyExpended = session.getDataPoint(SensorType.ENERGY_EXPENDED)
        // Null when the data point or field is absent; null is still emitted.
        val number = energyExpended?.getValueForType(FieldName.ENERGY_EXPENDED)?.floatValue

        coreStudioDataEmitter.updateEnergyExpended(number)
    }
}
