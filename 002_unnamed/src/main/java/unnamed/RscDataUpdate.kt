package unnamed

/**
 * Posts RSC data to the device data emitter's rsc data stream.
 * */
class RscDataUpdate(
    private val emitter: DeviceDataEmitter,
    private val rscData: RscData
) {
    suspend fun run() {
        // Suspends until collectors of the RSC data flow take the value.
        emitter.rscDataFlow.emit(
            rscData
        )
    }
}
