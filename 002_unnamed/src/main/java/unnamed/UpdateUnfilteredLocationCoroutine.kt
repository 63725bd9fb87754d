/*
 * Holds one location and emits it into the emitter's unfilteredLocationFlow when invoked. The call
 * suspends for as long as that flow's emit does.
 */
package unnamed

import android.location.Location

private class UpdateUnfilteredLocationCoroutine(
    private val location: Location,
    private val locationDataEmitter: LocationDataEmitter
) {
    suspend operator fun invoke() {
        locationDataEmitter.unfilteredLocationFlow.emit(location)
    }
}
