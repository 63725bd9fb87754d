/*
 * Four location phases: started, stopped, first fix and satellite status.
 */
package unnamed

enum class LocationState {
    STARTED,

    STOPPED,

    FIRST_FIX,

    SATELLITE_STATUS;
}
