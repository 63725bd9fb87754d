/*
 * Emits its stored location into the emitter's flow when run is called.
 */
package unnamed

import android.location.Location

class UpdateRawLocationAction(
    private val emitter: LocationDataEmitter,
    private val location: Location
) {

    suspend fun run() {
        emitter.flow.emit(location)
    }
}
